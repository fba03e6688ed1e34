/*
 * Stand-in of the counter card's driver: the native side of the Automation.BDaq T* classes and of
 * card.SignalInput, for tests and the example. Device 0 is one card with CHANNELS up-down counter
 * channels; it has no hardware behind it. Status codes are those of ErrorCode.java, event codes
 * those of EventId.java, counting types those of CountingType.java.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define CHANNELS 4

enum { Success = 0, ErrorFuncNotInited = 2, ErrorParamOutOfRange = 3, ErrorDeviceNotExist = 4 };
enum { EvtUdIndex0 = 1 };
enum { CountingNone = 0, DownCount = 1, UpCount = 2 };

typedef struct {
    int number, countingType, initialValue, resetTimesByIndex, count, resets;
    jboolean noiseFiltered;
    int *compareTable, compareCount, compareStart, compareInterval, compareTimes;
} Channel;

typedef struct Handler {
    jobject target;
    int eventId;
    struct Handler *next;
} Handler;

typedef struct Ctrl {
    int device, channelStart, snapping;
    Handler *handlers;
    struct Ctrl *next;
} Ctrl;

static Channel channels[CHANNELS];
static Channel *channelItems[CHANNELS];
static int enabled;
static Ctrl *ctrls;

#define CTRL ((Ctrl *)(intptr_t)nativeObj)
#define CHANNEL ((Channel *)(intptr_t)nativeObj)
#define NEED_DEVICE if (CTRL->device != 0) return ErrorFuncNotInited

static int isChannel(int number)
{
    return number >= 0 && number < CHANNELS;
}

static void clearCompare(Channel *c)
{
    free(c->compareTable);
    c->compareTable = NULL;
    c->compareCount = c->compareStart = c->compareInterval = c->compareTimes = 0;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDaqCtrlBase_Create(JNIEnv *env, jclass cls, jint type)
{
    Ctrl *ctrl = calloc(1, sizeof(Ctrl));
    ctrl->device = -1;
    ctrl->next = ctrls;
    ctrls = ctrl;
    return (jlong)(intptr_t)ctrl;
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TDaqCtrlBase_Release(JNIEnv *env, jclass cls, jlong nativeObj)
{
    Ctrl **p = &ctrls;
    while (*p && *p != CTRL) {
        p = &(*p)->next;
    }
    if (*p == NULL) {
        return;
    }
    *p = CTRL->next;
    while (CTRL->handlers) {
        Handler *h = CTRL->handlers;
        CTRL->handlers = h->next;
        (*env)->DeleteGlobalRef(env, h->target);
        free(h);
    }
    free(CTRL);
}

/* Selecting the card finds it as at power-up: counting off, every channel at its defaults. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TDaqCtrlBase_setSelectedDevice(JNIEnv *env, jclass cls, jlong nativeObj, jint deviceNumber)
{
    CTRL->device = -1;
    if (deviceNumber != 0) {
        return ErrorDeviceNotExist;
    }
    CTRL->device = 0;
    enabled = 0;
    for (int i = 0; i < CHANNELS; ++i) {
        clearCompare(&channels[i]);
        memset(&channels[i], 0, sizeof(Channel));
        channels[i].number = i;
        channelItems[i] = &channels[i];
    }
    return Success;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDaqCtrlBase_addEventHandler(JNIEnv *env, jclass cls, jlong nativeObj, jint eventId, jobject handler)
{
    Handler *h = malloc(sizeof(Handler));
    h->target = (*env)->NewGlobalRef(env, handler);
    h->eventId = eventId;
    h->next = CTRL->handlers;
    CTRL->handlers = h;
    return (jlong)(intptr_t)h;
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TDaqCtrlBase_removeEventHandler(JNIEnv *env, jclass cls, jlong nativeObj, jint eventId, jlong key)
{
    for (Handler **p = &CTRL->handlers; *p; p = &(*p)->next) {
        if ((jlong)(intptr_t)*p == key && (*p)->eventId == eventId) {
            Handler *h = *p;
            *p = h->next;
            (*env)->DeleteGlobalRef(env, h->target);
            free(h);
            return;
        }
    }
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TCntrCtrlBase_setEnabled(JNIEnv *env, jclass cls, jlong nativeObj, jboolean value)
{
    NEED_DEVICE;
    enabled = value;
    for (int i = 0; enabled && i < CHANNELS; ++i) {
        channels[i].count = channels[i].initialValue;
        channels[i].resets = 0;
    }
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TCntrCtrlBase_getChannelStart(JNIEnv *env, jclass cls, jlong nativeObj)
{
    return CTRL->channelStart;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TCntrCtrlBase_setChannelStart(JNIEnv *env, jclass cls, jlong nativeObj, jint value)
{
    NEED_DEVICE;
    if (!isChannel(value)) {
        return ErrorParamOutOfRange;
    }
    CTRL->channelStart = value;
    return Success;
}

/* The features handle is the control's own. */
JNIEXPORT jlong JNICALL Java_Automation_BDaq_TCntrCtrlBase_getFeatures(JNIEnv *env, jclass cls, jlong nativeObj)
{
    return nativeObj;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TCntrFeatures_getChannelCountMax(JNIEnv *env, jclass cls, jlong nativeObj)
{
    return CTRL->device == 0 ? CHANNELS : 0;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TArray_getItem(JNIEnv *env, jclass cls, jlong nativeObj, jint index)
{
    return (jlong)(intptr_t)((void **)(intptr_t)nativeObj)[index];
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TUdCounterCtrl_getChannels(JNIEnv *env, jclass cls, jlong nativeObj)
{
    return (jlong)(intptr_t)channelItems;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_Read(JNIEnv *env, jclass cls, jlong nativeObj, jint count, jintArray data)
{
    NEED_DEVICE;
    if (count < 1 || CTRL->channelStart + count > CHANNELS || count > (*env)->GetArrayLength(env, data)) {
        return ErrorParamOutOfRange;
    }
    for (int i = 0; i < count; ++i) {
        (*env)->SetIntArrayRegion(env, data, i, 1, &channels[CTRL->channelStart + i].count);
    }
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_SnapStart(JNIEnv *env, jclass cls, jlong nativeObj, jint eventNum)
{
    NEED_DEVICE;
    if (eventNum != EvtUdIndex0) {
        return ErrorParamOutOfRange;
    }
    CTRL->snapping = 1;
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_SnapStop(JNIEnv *env, jclass cls, jlong nativeObj, jint eventNum)
{
    NEED_DEVICE;
    if (eventNum != EvtUdIndex0) {
        return ErrorParamOutOfRange;
    }
    CTRL->snapping = 0;
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_CompareSetTable(JNIEnv *env, jclass cls, jlong nativeObj, jint channel, jint count, jintArray table)
{
    NEED_DEVICE;
    if (!isChannel(channel) || count < 1 || count > (*env)->GetArrayLength(env, table)) {
        return ErrorParamOutOfRange;
    }
    Channel *c = &channels[channel];
    clearCompare(c);
    c->compareTable = malloc(count * sizeof(int));
    c->compareCount = count;
    (*env)->GetIntArrayRegion(env, table, 0, count, c->compareTable);
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_CompareSetInterval(JNIEnv *env, jclass cls, jlong nativeObj, jint channel, jint start, jint interval, jint times)
{
    NEED_DEVICE;
    if (!isChannel(channel)) {
        return ErrorParamOutOfRange;
    }
    Channel *c = &channels[channel];
    clearCompare(c);
    c->compareStart = start;
    c->compareInterval = interval;
    c->compareTimes = times;
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_CompareClear(JNIEnv *env, jclass cls, jlong nativeObj, jint channel)
{
    NEED_DEVICE;
    if (!isChannel(channel)) {
        return ErrorParamOutOfRange;
    }
    clearCompare(&channels[channel]);
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_ValueReset(JNIEnv *env, jclass cls, jlong nativeObj)
{
    NEED_DEVICE;
    for (int i = 0; i < CHANNELS; ++i) {
        channels[i].count = channels[i].initialValue;
    }
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdChannel_getChannel(JNIEnv *env, jclass cls, jlong nativeObj)
{
    return CHANNEL->number;
}

JNIEXPORT jboolean JNICALL Java_Automation_BDaq_TUdChannel_getNoiseFiltered(JNIEnv *env, jclass cls, jlong nativeObj)
{
    return CHANNEL->noiseFiltered;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdChannel_setNoiseFiltered(JNIEnv *env, jclass cls, jlong nativeObj, jboolean value)
{
    CHANNEL->noiseFiltered = value;
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdChannel_getCountingType(JNIEnv *env, jclass cls, jlong nativeObj)
{
    return CHANNEL->countingType;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdChannel_setCountingType(JNIEnv *env, jclass cls, jlong nativeObj, jint value)
{
    if (value != CountingNone && value != DownCount && value != UpCount) {
        return ErrorParamOutOfRange;
    }
    CHANNEL->countingType = value;
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdChannel_getInitialValue(JNIEnv *env, jclass cls, jlong nativeObj)
{
    return CHANNEL->initialValue;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdChannel_setInitialValue(JNIEnv *env, jclass cls, jlong nativeObj, jint value)
{
    CHANNEL->initialValue = value;
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdChannel_getResetTimesByIndex(JNIEnv *env, jclass cls, jlong nativeObj)
{
    return CHANNEL->resetTimesByIndex;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdChannel_setResetTimesByIndex(JNIEnv *env, jclass cls, jlong nativeObj, jint value)
{
    CHANNEL->resetTimesByIndex = value;
    return Success;
}

/* The signal input: count pulses and index pulses on the card's channel inputs. */
JNIEXPORT void JNICALL Java_card_SignalInput_count(JNIEnv *env, jclass cls, jint channel, jint pulses)
{
    if (!enabled || !isChannel(channel)) {
        return;
    }
    Channel *c = &channels[channel];
    c->count += c->countingType == UpCount ? pulses : c->countingType == DownCount ? -pulses : 0;
}

/* An index pulse latches every count before it resets its channel's; on channel 0 it raises
 * EvtUdIndex0 on every control with a handler for it, with the latched counts while it snaps. */
JNIEXPORT void JNICALL Java_card_SignalInput_index(JNIEnv *env, jclass cls, jint channel)
{
    if (!isChannel(channel)) {
        return;
    }
    jint latched[CHANNELS];
    for (int i = 0; i < CHANNELS; ++i) {
        latched[i] = channels[i].count;
    }
    Channel *c = &channels[channel];
    if (enabled && c->resets < c->resetTimesByIndex) {
        c->count = c->initialValue;
        c->resets++;
    }
    if (channel != 0) {
        return;
    }
    for (Ctrl *ctrl = ctrls; ctrl; ctrl = ctrl->next) {
        /* A listener may remove itself, and so this handler, while it is called. */
        for (Handler *h = ctrl->handlers, *next; h; h = next) {
            next = h->next;
            if (h->eventId != EvtUdIndex0) {
                continue;
            }
            jint length = ctrl->snapping ? CHANNELS : 0;
            jintArray data = (*env)->NewIntArray(env, length);
            (*env)->SetIntArrayRegion(env, data, 0, length, latched);
            jclass type = (*env)->GetObjectClass(env, h->target);
            (*env)->SetObjectField(env, h->target, (*env)->GetFieldID(env, type, "Data", "[I"), data);
            (*env)->CallVoidMethod(env, h->target, (*env)->GetMethodID(env, type, "OnNativeEvent", "(II)V"), EvtUdIndex0, length);
            if ((*env)->ExceptionCheck(env)) {
                return;
            }
        }
    }
}
