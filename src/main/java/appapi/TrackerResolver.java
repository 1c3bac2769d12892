/*
 * Returns the shared logger only when the app id is non-empty and equals its getAppKey value; any
 * other id gives null.
 */
package appapi;

import androidx.annotation.Nullable;

import engine.Utils;

public final class TrackerResolver {

    @Nullable
    public static AppLogApi resolveTracker(String appId){
        if(Utils.isEmpty(appId)){
            return null;
        }else{
            AppLogApi api = AppLogFacade.getInstance();
            return appId.equals(api.getAppKey()) ? api : null;
        }
    }
}
