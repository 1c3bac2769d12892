package manager;

/** Named events of the game pages; StatisticsManager reports them. */
public class StatsManager {

    public static StatisticsManager getInstance() {
        return StatisticsManager.getInstance();
    }
}
