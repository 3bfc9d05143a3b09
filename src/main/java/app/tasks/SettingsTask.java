package app.tasks;

import ralmedex.ibigtwo.buddha2.SettingsList;

/**
 * Runnable that passes its list and font size to SettingsList.applyTextSize when it runs.
 */
public class SettingsTask implements Runnable {
    public final SettingsList settingsList;
    public final int fontSize;
    public SettingsTask(SettingsList settingsList,int fontSize){
        this.settingsList=settingsList;
        this.fontSize=fontSize;
    }
    @Override
    public void run(){
        SettingsList.applyTextSize(this.settingsList,this.fontSize);
    }
}
