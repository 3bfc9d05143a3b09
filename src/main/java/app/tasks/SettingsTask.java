package app.tasks;

import ralmedex.ibigtwo.buddha2.SettingsList;

/**
 * Runnable that passes its list and key to SettingsList.applyTextSize when it runs.
 */
public class SettingsTask implements Runnable {
    public final SettingsList settingsList;
    public final int key;
    public SettingsTask(SettingsList settingsList,int key){
        this.settingsList=settingsList;
        this.key=key;
    }
    @Override
    public void run(){
        SettingsList.applyTextSize(this.settingsList,this.key);
    }
}
