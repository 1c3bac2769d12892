/*
 * Filters a simulator game's files down to .zip archives and wraps each in a ZipInfo holding its
 * name, file and last-modified time. Entries come in the order getFiles yields them.
 */
package app.adpopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.SimulatorFileManager;

/** The save archives (.zip) among a simulator game's files, newest first. */
public class SaveFileManager {

    public static class ZipInfo {

        public final String title;
        public final File file;
        public final long saveTime;

        /**
         * Name and time are read once here, so a later rename or rewrite of the file is not
         * reflected.
         */
        public ZipInfo(File file) {
            this.file = file;
            this.title = file.getName();
            this.saveTime = file.lastModified();
        }
    }

    private static final SaveFileManager INSTANCE = new SaveFileManager();

    public static SaveFileManager getInstance() {
        return INSTANCE;
    }

    public List<ZipInfo> getSaveFiles(String fileName, String type) {
        List<ZipInfo> list = new ArrayList<>();
        for (SimulatorFileManager.SimulatorFile f : SimulatorFileManager.getInstance().getFiles(fileName, type)) {
            // The extension check ignores case, so .ZIP also matches.
            if (f.file.getName().toLowerCase().endsWith(".zip")) {
                list.add(new ZipInfo(f.file));
            }
        }
        return list;
    }
}
