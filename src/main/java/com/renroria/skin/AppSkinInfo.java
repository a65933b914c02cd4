/*
 * Immutable pair naming one app's skin: the app's package name and the file name of its skin in
 * the skin folder.
 */
package com.renroria.skin;

/**
 * 一个应用的皮肤：包名与皮肤文件名
 */
public class AppSkinInfo {

    private final String appPkgName;
    private final String appFileName;

    public AppSkinInfo(String appPkgName, String appFileName) {
        this.appPkgName = appPkgName;
        this.appFileName = appFileName;
    }

    public String getAppPkgName() {
        return appPkgName;
    }

    public String getAppFileName() {
        return appFileName;
    }

}
