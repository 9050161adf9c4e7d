/*
 * Stand-in for the SDK maker's native library libtelbevo_sdk.so, which can't be had. It holds
 * no endpoint paths, keys or app ids:
 * - SDKUrl.getUrls hands back the UrlsInfo it is given, so every endpoint path stays null;
 * - TelbevoUtils.encryptMethod and decodeMethod return their argument;
 * - TelbevoUtils.getVoiceAppId returns an empty string.
 * pom.xml compiles it with gcc into target/native, which is on java.library.path for the tests.
 */
#include <jni.h>

JNIEXPORT jobject JNICALL
Java_com_telbevo_sdk_net_api_SDKUrl_getUrls(JNIEnv *env, jclass cls, jobject urlsInfo)
{
    return urlsInfo;
}

JNIEXPORT jstring JNICALL
Java_com_telbevo_sdk_util_TelbevoUtils_encryptMethod(JNIEnv *env, jclass cls, jstring appkey)
{
    return appkey;
}

JNIEXPORT jstring JNICALL
Java_com_telbevo_sdk_util_TelbevoUtils_decodeMethod(JNIEnv *env, jclass cls, jstring data)
{
    return data;
}

JNIEXPORT jstring JNICALL
Java_com_telbevo_sdk_util_TelbevoUtils_getVoiceAppId(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "");
}
