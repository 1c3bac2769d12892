package app.taskdesc;

import android.content.Context;

import java.util.List;

import data.AppPrefs;

/** The packages launched in the sandbox before, as recorded on this device. */
public class SandboxRepository {

    private static final String KEY = "sandbox_records";

    private static final SandboxRepository INSTANCE = new SandboxRepository();

    public static SandboxRepository getInstance() {
        return INSTANCE;
    }

    /**
     * The context goes unused; the list is whatever AppPrefs holds under sandbox_records.
     */
    public List<String> queryRecords(Context context) {
        return AppPrefs.getInstance().getStringList(KEY);
    }
}
