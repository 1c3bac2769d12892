package common;

import android.text.TextUtils;

import com.a3733.gamebox.app.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The files the simulator keeps for a game (its ROM name and simulator type), in the app's
 * external files under simulator/&lt;type&gt;/&lt;name&gt;, newest first.
 */
public class SimulatorFileManager {

    public static class SimulatorFile {

        public final File file;
        public final long lastModified;

        public SimulatorFile(File file) {
            this.file = file;
            // Read once here, so sorting uses a fixed value even if the file changes meanwhile.
            this.lastModified = file.lastModified();
        }
    }

    private static final SimulatorFileManager INSTANCE = new SimulatorFileManager();

    public static SimulatorFileManager getInstance() {
        return INSTANCE;
    }

    /** The folder of a game's simulator files, or null without a name or storage. */
    private File getDir(String fileName, String type) {
        // getExternalFilesDir returns null when shared storage is unavailable.
        File root = App.app.getExternalFilesDir("simulator");
        if (root == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        // Only the text after the last dot is dropped: game.v1.zip gives the folder game.v1.
        String name = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
        // A missing type uses the default folder, e.g. simulator/default/game.v1.
        return new File(new File(root, TextUtils.isEmpty(type) ? "default" : type), name);
    }

    public List<SimulatorFile> getFiles(String fileName, String type) {
        List<SimulatorFile> list = new ArrayList<>();
        File dir = getDir(fileName, type);
        // A missing folder or a read error gives null, which leads to an empty list.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subfolders are skipped.
                if (f.isFile()) {
                    list.add(new SimulatorFile(f));
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified, a.lastModified));
        return list;
    }
}
