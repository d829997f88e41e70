// Stand-in for OpenInstall's install/wake-up data: the attribution SDK (and its server) is not
// served by any public registry, so an install has no data; a wake-up link's query parameters
// come as a JSON object.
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
