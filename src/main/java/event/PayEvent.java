package event;

import com.a3733.gamebox.bean.BeanGame;

/** A game was paid for. */
public class PayEvent {

    /**
     * Public and mutable, so one receiver can replace the game that later receivers see.
     */
    public BeanGame game;

    public PayEvent(BeanGame game) {
        this.game = game;
    }

    public BeanGame getGame() {
        return game;
    }
}
