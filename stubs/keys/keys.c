/*
 * Stand-in for the native library "app" that ir.norrenix.diet.utils.Keys loads, which can't be had.
 * It hides nothing: each getter returns what a setting gives, read on every call from a Java system
 * property, else an environment variable, else a default that points at the local stand-in server
 * (stubs/server, http://127.0.0.1:8089/).
 *
 *   getBaseUrl          diet.baseUrl           DIET_BASE_URL           http://127.0.0.1:8089/
 *   getTribuneBaseUrl   diet.tribuneBaseUrl    DIET_TRIBUNE_BASE_URL   the base URL (same server: v1/ paths)
 *   getBaseUrlShare     diet.baseUrlShare      DIET_BASE_URL_SHARE     base URL + "tribune/post?postId="
 *   getBaseUrlShop      diet.baseUrlShop       DIET_BASE_URL_SHOP      base URL + "shop"
 *   getGoogleAppKey     diet.googleAppKey      DIET_GOOGLE_APP_KEY     "stub-google-client-id"
 *   getOneSignalApiKey  diet.oneSignalApiKey   DIET_ONESIGNAL_API_KEY  "stub-onesignal-app-id"
 *
 * Retrofit needs base URLs that end in '/'.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_BASE_URL "http://127.0.0.1:8089/"

/* System.getProperty(name), or NULL when unset or empty. */
static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, system);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    if (value != NULL && (*env)->GetStringLength(env, value) == 0) {
        (*env)->DeleteLocalRef(env, value);
        return NULL;
    }
    return value;
}

/* The system property, else the environment variable, else NULL. */
static jstring setting(JNIEnv *env, const char *name, const char *variable) {
    jstring value = property(env, name);
    if (value != NULL) return value;
    const char *env_value = getenv(variable);
    return env_value != NULL && *env_value ? (*env)->NewStringUTF(env, env_value) : NULL;
}

static jstring setting_or(JNIEnv *env, const char *name, const char *variable, const char *fallback) {
    jstring value = setting(env, name, variable);
    return value != NULL ? value : (*env)->NewStringUTF(env, fallback);
}

static jstring base_url(JNIEnv *env) {
    return setting_or(env, "diet.baseUrl", "DIET_BASE_URL", DEFAULT_BASE_URL);
}

/* The base URL followed by suffix. */
static jstring below_base(JNIEnv *env, const char *suffix) {
    jstring base = base_url(env);
    const char *chars = (*env)->GetStringUTFChars(env, base, NULL);
    size_t length = strlen(chars) + strlen(suffix) + 1;
    char *joined = malloc(length);
    jstring result = NULL;
    if (joined != NULL) {
        strcpy(joined, chars);
        strcat(joined, suffix);
        result = (*env)->NewStringUTF(env, joined);
        free(joined);
    }
    (*env)->ReleaseStringUTFChars(env, base, chars);
    (*env)->DeleteLocalRef(env, base);
    return result;
}

JNIEXPORT jstring JNICALL Java_ir_norrenix_diet_utils_Keys_getBaseUrl(JNIEnv *env, jclass cls) {
    return base_url(env);
}

JNIEXPORT jstring JNICALL Java_ir_norrenix_diet_utils_Keys_getTribuneBaseUrl(JNIEnv *env, jclass cls) {
    jstring value = setting(env, "diet.tribuneBaseUrl", "DIET_TRIBUNE_BASE_URL");
    return value != NULL ? value : base_url(env);
}

JNIEXPORT jstring JNICALL Java_ir_norrenix_diet_utils_Keys_getBaseUrlShare(JNIEnv *env, jclass cls) {
    jstring value = setting(env, "diet.baseUrlShare", "DIET_BASE_URL_SHARE");
    return value != NULL ? value : below_base(env, "tribune/post?postId=");
}

JNIEXPORT jstring JNICALL Java_ir_norrenix_diet_utils_Keys_getBaseUrlShop(JNIEnv *env, jclass cls) {
    jstring value = setting(env, "diet.baseUrlShop", "DIET_BASE_URL_SHOP");
    return value != NULL ? value : below_base(env, "shop");
}

JNIEXPORT jstring JNICALL Java_ir_norrenix_diet_utils_Keys_getGoogleAppKey(JNIEnv *env, jclass cls) {
    return setting_or(env, "diet.googleAppKey", "DIET_GOOGLE_APP_KEY", "stub-google-client-id");
}

JNIEXPORT jstring JNICALL Java_ir_norrenix_diet_utils_Keys_getOneSignalApiKey(JNIEnv *env, jclass cls) {
    return setting_or(env, "diet.oneSignalApiKey", "DIET_ONESIGNAL_API_KEY", "stub-onesignal-app-id");
}
