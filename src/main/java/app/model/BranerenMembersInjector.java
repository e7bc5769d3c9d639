package app.model;

import app.di.AppComponent2;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.home.utils.AppLaunchManager;
import in.braneren.trainmanandroidapp.home.utils.WhatsAppOptManager;

import qi.upSjVUx8xoBZkN32Z002;

/**
 * Each method assigns one field with no checks, and the field names differ from the method names.
 * injectHomeUtils sets homeRefresher, injectConfig sets appComponent and injectHelper sets
 * utilsManager.
 */
public final class BranerenMembersInjector implements MembersInjector<Braneren> {
    public static void injectFactory(Braneren instance, upSjVUx8xoBZkN32Z002<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectHomeUtils(Braneren instance, WhatsAppOptManager homeUtils) {
        instance.homeRefresher = homeUtils;
    }

    public static void injectConfig(Braneren instance, AppComponent2 config) {
        instance.appComponent = config;
    }

    public static void injectHelper(Braneren instance, AppLaunchManager helper) {
        instance.utilsManager = helper;
    }
}
