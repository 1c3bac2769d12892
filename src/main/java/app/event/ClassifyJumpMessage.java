package app.event;

/** Asks the game library to open a classify tab and, optionally, a category in it. */
public class ClassifyJumpMessage {

    private final int position;
    private final String classId;
    private final String cateId;

    /**
     * Values are kept as given and are not checked. cateId may be null to open the tab without
     * choosing a category.
     */
    public ClassifyJumpMessage(int position, String classId, String cateId) {
        this.position = position;
        this.classId = classId;
        this.cateId = cateId;
    }

    public int getPosition() {
        return position;
    }

    public String getClassId() {
        return classId;
    }

    public String getCateId() {
        return cateId;
    }
}
