/*
 * Models a game-list response that has a state block and a data block with a list of game entries,
 * each carrying its own package list. Gson fills the tree, mapping the JSON key data onto
 * dataBean. UcGameBean.toBeanGame then turns one entry into the app's BeanGame, using only the
 * first package for package name, download URL and formatted size.
 */
package com.a3733.gamebox.bean.uc;

import android.content.Context;
import android.text.format.Formatter;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanUcGame implements Serializable {

    private StateBean state;
    /**
     * Maps the JSON key data to this field, so the field and its accessors can keep a different
     * name; without it Gson would look for a key named dataBean.
     */
    @SerializedName("data")
    private Data dataBean;

    public StateBean getState() {
        return state;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    public Data getDataBean() {
        return dataBean;
    }

    public void setDataBean(Data dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Response status: a numeric code and a message, stored without interpretation.
     */
    public static class StateBean implements Serializable {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class Data implements Serializable {
        private List<UcGameBean> list;

        public List<UcGameBean> getList() {
            return list;
        }

        public void setList(List<UcGameBean> list) {
            this.list = list;
        }

        public static class UcGameBean implements Serializable {
            private String id;
            private String name;
            private String icon;
            /**
             * An int flag stored as given; toBeanGame ignores it, as it does platforms.
             */
            private int deleted;
            private List<String> platforms;
            private List<PackagesBean> packages;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public List<String> getPlatforms() {
                return platforms;
            }

            public void setPlatforms(List<String> platforms) {
                this.platforms = platforms;
            }

            public List<PackagesBean> getPackages() {
                return packages;
            }

            public void setPackages(List<PackagesBean> packages) {
                this.packages = packages;
            }

            /**
             * Builds a new BeanGame from id, name and icon; the context is needed only to format
             * the size.
             */
            public BeanGame toBeanGame(Context context) {
                BeanGame game = new BeanGame();
                game.setId(id);
                game.setTitle(name);
                game.setTitlepic(icon);
                // A null or empty package list leaves package name, download URL and size unset on
                // the result.
                if (packages != null && !packages.isEmpty()) {
                    // Only the first package is used; any further packages are dropped.
                    PackagesBean pkg = packages.get(0);
                    game.setPackageName(pkg.getPackageName());
                    game.setDownA(pkg.getDownloadUrl());
                    // Formatter.formatFileSize takes a byte count and returns a localized string
                    // with a unit, so the game gets display text rather than a number.
                    game.setSizeA(Formatter.formatFileSize(context, pkg.getFileSize()));
                }
                return game;
            }

            public static class PackagesBean implements Serializable {
                private String packageName;
                private String downloadUrl;
                /**
                 * Defaults to 0 when absent, and that 0 is still formatted into a size string.
                 */
                private long fileSize;

                public String getPackageName() {
                    return packageName;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }

                public String getDownloadUrl() {
                    return downloadUrl;
                }

                public void setDownloadUrl(String downloadUrl) {
                    this.downloadUrl = downloadUrl;
                }

                public long getFileSize() {
                    return fileSize;
                }

                public void setFileSize(long fileSize) {
                    this.fileSize = fileSize;
                }
            }
        }
    }
}
