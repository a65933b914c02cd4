/*
 * Reacts to two broadcast actions by switching skins through SkinManager. The change action reads
 * the "skinPath" extra and looks up this app's skin info by its own package name. It then loads
 * the plugin file at that directory joined with the info's file name. The reset action reloads the
 * internal skin.
 */
package com.renroria.skin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renroria.skin.AppSkinInfo;
import com.renroria.skin.SkinHelper;
import com.renroria.skin.main.SkinManager;

import java.io.File;

public class SkinOperationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packName = context.getPackageName();
        if ("com.renroria.skin.ACTION_CHANGE_SKIN".equals(intent.getAction())) {
            Log.e("=SkinOperationReceiver=","INTENT_ACTION_CHANGE_SKIN");
            String path = intent.getStringExtra("skinPath");
            Log.e("=SkinOperationReceiver=","path = " + path);
            AppSkinInfo info = SkinHelper.getAppSkinInfo(packName);
            Log.e("=SkinOperationReceiver=","path = " + info.getAppPkgName());
            // For example, a path of "skins" and a file name of "a.skin" give "skins/a.skin" with
            // Android's "/" separator.
            SkinManager.getInstance().loadPluginSkin(path+File.separator+info.getAppFileName(),info.getAppPkgName());
            Log.e("=SkinOperationReceiver=","path = " + info.getAppPkgName());
        } else if ("com.renroria.skin.ACTION_RESET_SKIN".equals(intent.getAction())) {
            SkinManager.getInstance().loadInternalSkin("",null);
        }
    }
}
