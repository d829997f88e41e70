// Stand-in for OpenInstall's install/wake-up data: the attribution SDK (and its server) is not
// served by any public registry, so there is never any attribution data.
package com.fm.openinstall.model;

public class AppData {

    private final String data;

    public AppData(String data) {
        this.data = data == null ? "" : data;
    }

    public String getData() {
        return data;
    }
}
