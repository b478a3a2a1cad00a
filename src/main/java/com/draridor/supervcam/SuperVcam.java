package com.draridor.supervcam;

import androidx.multidex.MultiDexApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdIds;
import unnamed.AdsInitializer;
import unnamed.AppDatabase;
import unnamed.AppLauncher;
import unnamed.ArrayUtils;
import unnamed.SharedPrefs;

/**
 * Application entry point: sets up ad configuration, the database and shared preferences when the
 * process starts.
 */
public class SuperVcam extends MultiDexApplication {


    public static AppDatabase database;
    public static SharedPrefs sharedPrefs;



    //初始化广告配置
    public void initAdConfig() {

        List<AdConfig> list = new ArrayList<>();
        String fbAppId = getResources().getString(R.string.fb_app_id);
        List firstCfbPlacementIds = new ArrayList<>();
        List extraCfbPlacementIds = new ArrayList();
        List firstcBanner = new ArrayList();
        AdConfig fAdConfig = new AdConfig();
        fAdConfig.title = fbAppId;
        fAdConfig.appId = AdIds.fbAppId;
        // Limit for this config; the second Facebook config below uses 5.
        fAdConfig.limit = 25;
        firstcBanner.add("YOUR_FB_BANNER_ID_1");
        firstcBanner.add("YOUR_FB_BANNER_ID_2");
        firstcBanner.add("YOUR_FB_BANNER_ID_3");
        firstCfbPlacementIds.add("YOUR_FB_PLACEMENT_ID_1");
        firstCfbPlacementIds.add("YOUR_FB_PLACEMENT_ID_2");
        firstCfbPlacementIds.add("YOUR_FB_PLACEMENT_ID_3");
        // Extended placements are the first three plus three more, in that order.
        extraCfbPlacementIds.addAll(firstCfbPlacementIds);
        extraCfbPlacementIds.add("YOUR_FB_PLACEMENT_ID_4");
        extraCfbPlacementIds.add("YOUR_FB_PLACEMENT_ID_5");
        extraCfbPlacementIds.add("YOUR_FB_PLACEMENT_ID_6");
        fAdConfig.placementIds = ArrayUtils.toStringArray(firstCfbPlacementIds.toArray());
        fAdConfig.extendedPlacementIds = ArrayUtils.toStringArray(extraCfbPlacementIds.toArray());
        fAdConfig.bannerPlacementIds = ArrayUtils.toStringArray(firstcBanner.toArray());
        list.add(fAdConfig);


        List firstAAdmobIds = new ArrayList();
        List extraAAdmobIds = new ArrayList();
        List firstAadmobBanner = new ArrayList();
        AdConfig kAdConfig = new AdConfig();
        kAdConfig.appId = AdIds.admobAppId;
        firstAadmobBanner.add("YOUR_ADMOB_BANNER_ID_1");
        firstAadmobBanner.add("YOUR_ADMOB_BANNER_ID_2");
        firstAadmobBanner.add("YOUR_ADMOB_BANNER_ID_3");
        extraAAdmobIds.addAll(firstAAdmobIds);
        extraAAdmobIds.add("YOUR_ADMOB_PLACEMENT_ID_1");
        extraAAdmobIds.add("YOUR_ADMOB_PLACEMENT_ID_2");
        extraAAdmobIds.add("YOUR_ADMOB_PLACEMENT_ID_3");
        kAdConfig.placementIds = ArrayUtils.toStringArray(firstAAdmobIds.toArray());
        kAdConfig.extendedPlacementIds = ArrayUtils.toStringArray(extraAAdmobIds.toArray());
        kAdConfig.bannerPlacementIds = ArrayUtils.toStringArray(firstAadmobBanner.toArray());
        list.add(kAdConfig);


        List firstFbPlacementIds = new ArrayList();
        List extraFbPlacementIds = new ArrayList();
        List firstbBanner = new ArrayList();

        AdConfig sAdConfig = new AdConfig();

        sAdConfig.appId = AdIds.secondFbAppId;
        sAdConfig.limit = 5;
        sAdConfig.placementIds = ArrayUtils.toStringArray(firstFbPlacementIds.toArray());
        sAdConfig.extendedPlacementIds = ArrayUtils.toStringArray(extraFbPlacementIds.toArray());
        sAdConfig.bannerPlacementIds = ArrayUtils.toStringArray(firstbBanner.toArray());
        list.add(sAdConfig);
        AppLauncher.init(this, "YOUR_APP_KEY", WelcomeSplashActivity.class, list);
        AdsInitializer.initialize(SuperVcam.this);


    }



    public static AppDatabase getDatabase() {
        // Falls back to the singleton when the call comes before onCreate has set the field.
        return database != null ? database : AppDatabase.getInstance();
    }


    public void initDatabase() {
        // Ad configuration is set up before the database, so it must not depend on database
        // contents.
        initAdConfig();
        database = AppDatabase.getInstance();
        // The database name must stay fixed, or existing data is no longer found.
        database.init(this, "Super_Cvam-db");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initDatabase();
        // The preferences name must stay fixed, or previously saved values are no longer read.
        sharedPrefs = SharedPrefs.create(this, "10086_CAMERA_SP_NAME_3854621");
    }
}
