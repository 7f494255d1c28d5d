/*
 * Stand-in for the native game engine libChuzzle2_ndk.so (the C++ engine is not part of this
 * project). Every native method that Chuzzle2Activity and GameThread call is here; each call writes
 * one line through android.util.Log.v (tag "Chuzzle2_ndk", or stdout when there is no Log class)
 * naming the call and its values, so runs and tests see what the engine received.
 * GetStartupCommand answers the environment variable CHUZZLE2_STARTUP_COMMAND ("" when unset).
 * AppThread (the engine's game loop) blocks until OSCoreShutdown, then returns; OSCoreStartup
 * re-arms it, so a later activity in the same process runs again.
 *
 * Also stands in for the device's EGL: JNI_OnLoad registers plain natives on
 * com.google.android.gles_jni.EGLImpl and GLImpl (the ones Chuzzle2GLView reaches through
 * EGLContext.getEGL()); every call succeeds, handles are distinct non-zero numbers, and each call
 * the view makes is logged the same way (the classes' _nativeClassInit does nothing). Under
 * Robolectric, EGLImpl's own Java eglCreateWindowSurface accepts only the window classes of its
 * class loader (outside the sandbox), so it throws before reaching _eglCreateWindowSurface;
 * Chuzzle2GLView catches and logs that and goes on without a surface.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

static jclass g_log;            /* android.util.Log as the activity's class loader sees it */
static jmethodID g_logv;
static jlong g_handles = 1;     /* last EGL handle given out; 1 is the display */
static jlong g_config;          /* the one EGL config */

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t g_cond = PTHREAD_COND_INITIALIZER;
static long g_started, g_shut;  /* OSCoreStartup / OSCoreShutdown generations */

static void logv(JNIEnv *env, const char *fmt, ...)
{
    char buf[1024];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(buf, sizeof buf, fmt, ap);
    va_end(ap);
    if (!g_log) {
        printf("Chuzzle2_ndk: %s\n", buf);
        fflush(stdout);
        return;
    }
    jstring tag = (*env)->NewStringUTF(env, "Chuzzle2_ndk");
    jstring msg = (*env)->NewStringUTF(env, buf);
    (*env)->CallStaticIntMethod(env, g_log, g_logv, tag, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, msg);
}

/* A Java string as UTF-8 into buf ("null" for null). */
static const char *str(JNIEnv *env, jstring s, char *buf, size_t n)
{
    if (!s)
        return "null";
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(buf, n, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return buf;
}

#define ACT(ret, name) JNIEXPORT ret JNICALL Java_com_callarex_Chuzzle2_Chuzzle2Activity_##name
#define NOARGS(name) ACT(void, name)(JNIEnv *env, jobject self) { logv(env, #name "()"); }
#define TOUCH(name) ACT(void, name)(JNIEnv *env, jobject self, jint i, jfloat x, jfloat y) \
    { logv(env, #name "(%d, %g, %g)", i, x, y); }
#define INTARG(name) ACT(void, name)(JNIEnv *env, jobject self, jint v) { logv(env, #name "(%d)", v); }

NOARGS(PostBackMessage)
NOARGS(OSCoreBackground)
NOARGS(OSCoreResume)
NOARGS(SetIsSmallDevice)
TOUCH(PostTouchStartMessage)
TOUCH(PostTouchMoveMessage)
TOUCH(PostTouchEndMessage)
INTARG(PostCharMessage)
INTARG(PostKeyDownMessage)
INTARG(PostKeyUpMessage)
INTARG(PostObscureBottom)

ACT(void, PostAccelerometerMessage)(JNIEnv *env, jobject self, jfloat x, jfloat y)
{
    logv(env, "PostAccelerometerMessage(%g, %g)", x, y);
}

ACT(void, SetDeviceID)(JNIEnv *env, jobject self, jstring id)
{
    char b[256];
    logv(env, "SetDeviceID(%s)", str(env, id, b, sizeof b));
}

ACT(void, PassAssets)(JNIEnv *env, jobject self, jobject assets)
{
    logv(env, "PassAssets(%s)", assets ? "AssetManager" : "null");
}

ACT(jstring, GetStartupCommand)(JNIEnv *env, jobject self)
{
    const char *cmd = getenv("CHUZZLE2_STARTUP_COMMAND");
    if (!cmd)
        cmd = "";
    logv(env, "GetStartupCommand() = %s", cmd);
    return (*env)->NewStringUTF(env, cmd);
}

ACT(void, OSCoreStartup)(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&g_lock);
    g_started++;
    pthread_mutex_unlock(&g_lock);
    logv(env, "OSCoreStartup()");
}

ACT(void, OSCoreShutdown)(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&g_lock);
    g_shut = g_started;
    pthread_cond_broadcast(&g_cond);
    pthread_mutex_unlock(&g_lock);
    logv(env, "OSCoreShutdown()");
}

/* The game loop: runs until this run of the engine (the latest OSCoreStartup) is shut down. A
 * loop left from an earlier run in the same process keeps waiting, as its process would be gone. */
JNIEXPORT void JNICALL Java_com_callarex_Chuzzle2_GameThread_AppThread(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&g_lock);
    long mine = g_started;
    pthread_mutex_unlock(&g_lock);
    logv(env, "AppThread() running");
    pthread_mutex_lock(&g_lock);
    while (g_shut != mine)
        pthread_cond_wait(&g_cond, &g_lock);
    pthread_mutex_unlock(&g_lock);
    logv(env, "AppThread() returns");
}

/* ---- EGL ---- */

static jlong handle_of(JNIEnv *env, jobject o, const char *field)
{
    if (!o)
        return 0;
    jclass c = (*env)->GetObjectClass(env, o);
    jfieldID f = (*env)->GetFieldID(env, c, field, "J");
    (*env)->DeleteLocalRef(env, c);
    if (!f) {
        (*env)->ExceptionClear(env);
        return 0;
    }
    return (*env)->GetLongField(env, o, f);
}

static jlong next_handle(void) { return __sync_add_and_fetch(&g_handles, 1); }

static void nothing(JNIEnv *env, jclass c) {}

static jlong egl_get_display(JNIEnv *env, jobject self, jobject id)
{
    logv(env, "eglGetDisplay() = 1");
    return 1;
}

static jboolean egl_initialize(JNIEnv *env, jobject self, jobject dpy, jintArray version)
{
    if (version && (*env)->GetArrayLength(env, version) >= 2) {
        jint v[2] = {1, 4};
        (*env)->SetIntArrayRegion(env, version, 0, 2, v);
    }
    logv(env, "eglInitialize(%ld)", (long)handle_of(env, dpy, "mEGLDisplay"));
    return JNI_TRUE;
}

static jboolean egl_choose_config(JNIEnv *env, jobject self, jobject dpy, jintArray attribs,
                                  jobjectArray configs, jint size, jintArray num)
{
    jint n = 0;
    if (configs && size > 0 && (*env)->GetArrayLength(env, configs) > 0) {
        jclass cc = (*env)->FindClass(env, "com/google/android/gles_jni/EGLConfigImpl");
        if (!g_config)
            g_config = next_handle();
        jobject c = (*env)->NewObject(env, cc, (*env)->GetMethodID(env, cc, "<init>", "(J)V"), g_config);
        (*env)->SetObjectArrayElement(env, configs, 0, c);
        n = 1;
    }
    if (num && (*env)->GetArrayLength(env, num) > 0) {
        jint one = 1;
        (*env)->SetIntArrayRegion(env, num, 0, 1, &one);
    }
    logv(env, "eglChooseConfig(%d attribute values) = config %ld, %d given", 
         attribs ? (*env)->GetArrayLength(env, attribs) : 0, (long)g_config, n);
    return JNI_TRUE;
}

static jlong egl_create_context(JNIEnv *env, jobject self, jobject dpy, jobject cfg, jobject share,
                                jintArray attribs)
{
    jlong h = next_handle();
    logv(env, "eglCreateContext(config %ld) = %ld", (long)handle_of(env, cfg, "mEGLConfig"), (long)h);
    return h;
}

static jlong egl_create_window_surface(JNIEnv *env, jobject self, jobject dpy, jobject cfg,
                                       jobject win, jintArray attribs)
{
    jlong h = next_handle();
    logv(env, "eglCreateWindowSurface(config %ld) = %ld", (long)handle_of(env, cfg, "mEGLConfig"), (long)h);
    return h;
}

static jboolean egl_make_current(JNIEnv *env, jobject self, jobject dpy, jobject draw, jobject read,
                                 jobject ctx)
{
    logv(env, "eglMakeCurrent(draw %ld, read %ld, context %ld)", (long)handle_of(env, draw, "mEGLSurface"),
         (long)handle_of(env, read, "mEGLSurface"), (long)handle_of(env, ctx, "mEGLContext"));
    return JNI_TRUE;
}

static jboolean egl_swap_buffers(JNIEnv *env, jobject self, jobject dpy, jobject surface)
{
    logv(env, "eglSwapBuffers(%ld)", (long)handle_of(env, surface, "mEGLSurface"));
    return JNI_TRUE;
}

/* Every call succeeds, so there is never an error to report. */
static jint egl_get_error(JNIEnv *env, jobject self)
{
    logv(env, "eglGetError() = EGL_SUCCESS");
    return 0x3000; /* EGL_SUCCESS */
}

static jboolean egl_destroy_surface(JNIEnv *env, jobject self, jobject dpy, jobject surface)
{
    logv(env, "eglDestroySurface(%ld)", (long)handle_of(env, surface, "mEGLSurface"));
    return JNI_TRUE;
}

static jboolean egl_destroy_context(JNIEnv *env, jobject self, jobject dpy, jobject ctx)
{
    logv(env, "eglDestroyContext(%ld)", (long)handle_of(env, ctx, "mEGLContext"));
    return JNI_TRUE;
}

static jboolean egl_terminate(JNIEnv *env, jobject self, jobject dpy)
{
    logv(env, "eglTerminate(%ld)", (long)handle_of(env, dpy, "mEGLDisplay"));
    return JNI_TRUE;
}

#define D "Ljavax/microedition/khronos/egl/EGLDisplay;"
#define C "Ljavax/microedition/khronos/egl/EGLConfig;"
#define X "Ljavax/microedition/khronos/egl/EGLContext;"
#define S "Ljavax/microedition/khronos/egl/EGLSurface;"
static JNINativeMethod egl_methods[] = {
    {"_nativeClassInit", "()V", (void *)nothing},
    {"_eglGetDisplay", "(Ljava/lang/Object;)J", (void *)egl_get_display},
    {"eglInitialize", "(" D "[I)Z", (void *)egl_initialize},
    {"eglChooseConfig", "(" D "[I[" C "I[I)Z", (void *)egl_choose_config},
    {"_eglCreateContext", "(" D C X "[I)J", (void *)egl_create_context},
    {"_eglCreateWindowSurface", "(" D C "Ljava/lang/Object;[I)J", (void *)egl_create_window_surface},
    {"eglMakeCurrent", "(" D S S X ")Z", (void *)egl_make_current},
    {"eglSwapBuffers", "(" D S ")Z", (void *)egl_swap_buffers},
    {"eglGetError", "()I", (void *)egl_get_error},
    {"eglDestroySurface", "(" D S ")Z", (void *)egl_destroy_surface},
    {"eglDestroyContext", "(" D X ")Z", (void *)egl_destroy_context},
    {"eglTerminate", "(" D ")Z", (void *)egl_terminate},
};
static JNINativeMethod gl_methods[] = {{"_nativeClassInit", "()V", (void *)nothing}};

/* Class.forName(name, false, loader), without initialising the class; NULL when missing. */
static jclass for_name(JNIEnv *env, const char *name, jobject loader)
{
    jclass cls = (*env)->FindClass(env, "java/lang/Class");
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "forName",
                                            "(Ljava/lang/String;ZLjava/lang/ClassLoader;)Ljava/lang/Class;");
    jstring s = (*env)->NewStringUTF(env, name);
    jclass r = (jclass)(*env)->CallStaticObjectMethod(env, cls, m, s, JNI_FALSE, loader);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return r;
}

static jobject loader_of(JNIEnv *env, jclass c)
{
    jclass cls = (*env)->FindClass(env, "java/lang/Class");
    jmethodID m = (*env)->GetMethodID(env, cls, "getClassLoader", "()Ljava/lang/ClassLoader;");
    return (*env)->CallObjectMethod(env, c, m);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK)
        return JNI_ERR;

    /* FindClass here uses the loader of the class that loads this library (the activity). */
    jclass log = (*env)->FindClass(env, "android/util/Log");
    if (log) {
        g_log = (jclass)(*env)->NewGlobalRef(env, log);
        g_logv = (*env)->GetStaticMethodID(env, log, "v", "(Ljava/lang/String;Ljava/lang/String;)I");
    } else
        (*env)->ExceptionClear(env);

    jclass act = (*env)->FindClass(env, "com/callarex/Chuzzle2/Chuzzle2Activity");
    if (!act) {
        (*env)->ExceptionClear(env);
        return JNI_VERSION_1_6;
    }
    jclass ctx = for_name(env, "javax.microedition.khronos.egl.EGLContext", loader_of(env, act));
    jobject egl_loader = ctx ? loader_of(env, ctx) : NULL;
    jclass egl = ctx ? for_name(env, "com.google.android.gles_jni.EGLImpl", egl_loader) : NULL;
    jclass gl = ctx ? for_name(env, "com.google.android.gles_jni.GLImpl", egl_loader) : NULL;
    if (egl && (*env)->RegisterNatives(env, egl, egl_methods, sizeof egl_methods / sizeof *egl_methods))
        (*env)->ExceptionClear(env);
    if (gl && (*env)->RegisterNatives(env, gl, gl_methods, 1))
        (*env)->ExceptionClear(env);
    logv(env, "JNI_OnLoad(EGL natives %s)", egl && gl ? "registered" : "missing");
    return JNI_VERSION_1_6;
}
