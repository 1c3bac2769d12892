// Stands in for the ad conversion SDK's click attribution record (com.bytedance.applog.convert).
package convert;

public class ClickInfo {

    public String clickId = "";
    public String clickIdSource = "";
    public String clickIdNature = "";
    public String channel = "";

    public String getClickIdSource() {
        return clickIdSource;
    }
}
