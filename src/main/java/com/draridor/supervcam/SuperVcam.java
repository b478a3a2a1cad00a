/*
 * Application class that, on start, sets up ads, then initializes the app database and a shared
 * preferences store, keeping both in static fields for the whole process. initDatabase runs
 * initAdConfig first, so the ad entries reach AppLauncher and AdsInitializer before the database
 * field is assigned. getDatabase still returns an AppDatabase while that field is null.
 */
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

public class SuperVcam extends MultiDexApplication {


    public static AppDatabase database;
    public static SharedPrefs sharedPrefs;



    //初始化广告配置
    public void initAdConfig() {

        // Builds three AdConfig entries in a fixed order; each id list becomes a String[] through
        // ArrayUtils.toStringArray.
        List<AdConfig> list = new ArrayList<>();
        String fbAppId = getResources().getString(R.string.fb_app_id);
        List fbPlacementIds = new ArrayList<>();
        List fbExtendedPlacementIds = new ArrayList();
        List fbBannerIds = new ArrayList();
        AdConfig fbConfig = new AdConfig();
        // The first entry's title comes from a string resource while its appId comes from AdIds;
        // its limit is 25, against 5 on the third entry and none set on the second.
        fbConfig.title = fbAppId;
        fbConfig.appId = AdIds.fbAppId;
        fbConfig.limit = 25;
        fbBannerIds.add("YOUR_FB_BANNER_ID_1");
        fbBannerIds.add("YOUR_FB_BANNER_ID_2");
        fbBannerIds.add("YOUR_FB_BANNER_ID_3");
        fbPlacementIds.add("YOUR_FB_PLACEMENT_ID_1");
        fbPlacementIds.add("YOUR_FB_PLACEMENT_ID_2");
        fbPlacementIds.add("YOUR_FB_PLACEMENT_ID_3");
        // The extended list is the three placement ids plus three more, six in all.
        fbExtendedPlacementIds.addAll(fbPlacementIds);
        fbExtendedPlacementIds.add("YOUR_FB_PLACEMENT_ID_4");
        fbExtendedPlacementIds.add("YOUR_FB_PLACEMENT_ID_5");
        fbExtendedPlacementIds.add("YOUR_FB_PLACEMENT_ID_6");
        fbConfig.placementIds = ArrayUtils.toStringArray(fbPlacementIds.toArray());
        fbConfig.extendedPlacementIds = ArrayUtils.toStringArray(fbExtendedPlacementIds.toArray());
        fbConfig.bannerPlacementIds = ArrayUtils.toStringArray(fbBannerIds.toArray());
        list.add(fbConfig);


        List admobPlacementIds = new ArrayList();
        List admobExtendedPlacementIds = new ArrayList();
        List admobBannerIds = new ArrayList();
        AdConfig admobConfig = new AdConfig();
        admobConfig.appId = AdIds.admobAppId;
        admobBannerIds.add("YOUR_ADMOB_BANNER_ID_1");
        admobBannerIds.add("YOUR_ADMOB_BANNER_ID_2");
        admobBannerIds.add("YOUR_ADMOB_BANNER_ID_3");
        // The second entry's placement list stays empty, so its extended list holds only the three
        // ids added next.
        admobExtendedPlacementIds.addAll(admobPlacementIds);
        admobExtendedPlacementIds.add("YOUR_ADMOB_PLACEMENT_ID_1");
        admobExtendedPlacementIds.add("YOUR_ADMOB_PLACEMENT_ID_2");
        admobExtendedPlacementIds.add("YOUR_ADMOB_PLACEMENT_ID_3");
        admobConfig.placementIds = ArrayUtils.toStringArray(admobPlacementIds.toArray());
        admobConfig.extendedPlacementIds = ArrayUtils.toStringArray(admobExtendedPlacementIds.toArray());
        admobConfig.bannerPlacementIds = ArrayUtils.toStringArray(admobBannerIds.toArray());
        list.add(admobConfig);


        List secondFbPlacementIds = new ArrayList();
        List secondFbExtendedPlacementIds = new ArrayList();
        List secondFbBannerIds = new ArrayList();

        AdConfig secondFbConfig = new AdConfig();

        secondFbConfig.appId = AdIds.secondFbAppId;
        secondFbConfig.limit = 5;
        // The third entry gets three empty arrays.
        secondFbConfig.placementIds = ArrayUtils.toStringArray(secondFbPlacementIds.toArray());
        secondFbConfig.extendedPlacementIds = ArrayUtils.toStringArray(secondFbExtendedPlacementIds.toArray());
        secondFbConfig.bannerPlacementIds = ArrayUtils.toStringArray(secondFbBannerIds.toArray());
        list.add(secondFbConfig);
        AppLauncher.init(this, "YOUR_APP_KEY", WelcomeSplashActivity.class, list);
        AdsInitializer.initialize(SuperVcam.this);


    }



    public static AppDatabase getDatabase() {
        // Falls back to AppDatabase.getInstance() while the field is still null, such as before
        // onCreate has run initDatabase.
        return database != null ? database : AppDatabase.getInstance();
    }


    public void initDatabase() {
        initAdConfig();
        database = AppDatabase.getInstance();
        database.init(this, "Super_Cvam-db");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initDatabase();
        // Created after initDatabase, so sharedPrefs is still null during the ad setup and
        // database init.
        sharedPrefs = SharedPrefs.create(this, "10086_CAMERA_SP_NAME_3854621");
    }
}
