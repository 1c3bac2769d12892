// Stands in for the cloud phone SDK's data source handle (com.nortetec).
package com.nortetec.base;

public class PlayDataSource {

    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
