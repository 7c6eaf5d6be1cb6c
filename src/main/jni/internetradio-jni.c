/*
 * internetradio-jni: the natives of cn.soltetro.utils.PlaybackEngine that the on-demand MP3 path,
 * the live HTTP path (shoutcast MP3, ADTS/HLS and FLV AAC) and the decode threads call.
 * MP3 is decoded by libmpg123, AAC by libfaad. Decoded formats are written back into the
 * engine's public fields (nSamplesPerSec, nChannels, wBitsPerSample, m_BitRate, m_durationTime).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <mpg123.h>
#include <neaacdec.h>

#define FN(name) Java_cn_soltetro_utils_PlaybackEngine_##name
#define MP3_SLOTS 8

static mpg123_handle *mp3[MP3_SLOTS];
static int decodeError;          /* GetErrorPara: 1 after the MP3 decoder failed */
static NeAACDecHandle aac;
static unsigned char *aacIn;
static unsigned long aacInLen;
static unsigned char *aacPcm;
static unsigned long aacPcmLen;

static void setInt(JNIEnv *env, jobject engine, const char *name, jint value)
{
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, engine), name, "I");
    (*env)->SetIntField(env, engine, f, value);
}

static jint getInt(JNIEnv *env, jobject engine, const char *name)
{
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, engine), name, "I");
    return (*env)->GetIntField(env, engine, f);
}

static void setFormat(JNIEnv *env, jobject engine, long rate, int channels)
{
    setInt(env, engine, "nSamplesPerSec", (jint) rate);
    setInt(env, engine, "nChannels", channels);
    setInt(env, engine, "wBitsPerSample", 16);
}

static jbyteArray toArray(JNIEnv *env, const void *data, jsize len)
{
    jbyteArray out = (*env)->NewByteArray(env, len);
    if (out != NULL && len > 0)
        (*env)->SetByteArrayRegion(env, out, 0, len, data);
    return out;
}

/* ---------------------------------------------------------------- HTTP helpers */

/* Value of the Content-Length header in a raw response header, -1 when absent. */
JNIEXPORT jint JNICALL FN(GetContentLengthJNI)(JNIEnv *env, jobject thiz, jbyteArray header)
{
    jsize len = (*env)->GetArrayLength(env, header);
    char *text = malloc(len + 1);
    (*env)->GetByteArrayRegion(env, header, 0, len, (jbyte *) text);
    text[len] = 0;
    int value = -1;
    for (char *p = text; *p; p++) {
        if (strncasecmp(p, "content-length", 14) == 0 && (p == text || p[-1] == '\n')) {
            char *colon = strchr(p, ':');
            if (colon != NULL)
                value = atoi(colon + 1);
            break;
        }
    }
    free(text);
    return value;
}

/* Length of the icy metadata block that follows: its length byte times 16. */
JNIEXPORT jint JNICALL FN(GetMetaLen)(JNIEnv *env, jobject thiz, jbyteArray lenByte)
{
    jbyte b;
    (*env)->GetByteArrayRegion(env, lenByte, 0, 1, &b);
    return (b & 0xff) * 16;
}

JNIEXPORT jint JNICALL FN(GetErrorPara)(JNIEnv *env, jobject thiz)
{
    return decodeError;
}

/* Whole size of an ID3v2 tag from the 7 bytes after "ID3": version, flags, syncsafe size. */
JNIEXPORT jint JNICALL FN(GetTagLenFromFile)(JNIEnv *env, jobject thiz, jbyteArray tag)
{
    unsigned char b[7];
    (*env)->GetByteArrayRegion(env, tag, 0, 7, (jbyte *) b);
    int size = (b[3] & 0x7f) << 21 | (b[4] & 0x7f) << 14 | (b[5] & 0x7f) << 7 | (b[6] & 0x7f);
    return size + 10 + ((b[2] & 0x10) ? 10 : 0);
}

/* 10 for an ASF (WMA) file, 11 for an FLV file, 0 otherwise: the recorded file's container. */
JNIEXPORT jint JNICALL FN(confirmMediaFormat)(JNIEnv *env, jobject thiz, jbyteArray head)
{
    static const unsigned char asf[8] = {0x30, 0x26, 0xb2, 0x75, 0x8e, 0x66, 0xcf, 0x11};
    unsigned char b[8] = {0};
    jsize len = (*env)->GetArrayLength(env, head);
    (*env)->GetByteArrayRegion(env, head, 0, len < 8 ? len : 8, (jbyte *) b);
    if (memcmp(b, asf, 8) == 0)
        return 10;
    return memcmp(b, "FLV", 3) == 0 ? 11 : 0;
}

/* ---------------------------------------------------------------- MP3 (libmpg123) */

/* (Re)opens decoder slot index in feed mode with 16-bit output. */
JNIEXPORT void JNICALL FN(InitMp3Decoder)(JNIEnv *env, jobject thiz, jint index)
{
    static int initialised;
    if (!initialised) {
        mpg123_init();
        initialised = 1;
    }
    mpg123_handle **mh = &mp3[index % MP3_SLOTS];
    if (*mh != NULL)
        mpg123_delete(*mh);
    *mh = mpg123_new(NULL, NULL);
    mpg123_param(*mh, MPG123_ADD_FLAGS, MPG123_QUIET, 0);
    mpg123_format_none(*mh);
    const long *rates;
    size_t count;
    mpg123_rates(&rates, &count);
    for (size_t i = 0; i < count; i++)
        mpg123_format(*mh, rates[i], MPG123_MONO | MPG123_STEREO, MPG123_ENC_SIGNED_16);
    mpg123_open_feed(*mh);
    decodeError = 0;
}

/*
 * Feeds size bytes of in, skipping the first protectLen, to decoder slot index and returns the
 * PCM of every frame that became complete. flag marks the last block of the stream. On the first
 * frame the format and bitrate go to the engine, and the exact length when the stream has a
 * Xing/Info tag.
 */
JNIEXPORT jbyteArray JNICALL FN(decodeMp3FrameProNewEngine)(JNIEnv *env, jobject thiz, jbyteArray in,
        jint size, jint index, jint flag, jint protectLen)
{
    mpg123_handle *mh = mp3[index % MP3_SLOTS];
    if (mh == NULL || size <= protectLen)
        return toArray(env, NULL, 0);
    jbyte *bytes = (*env)->GetByteArrayElements(env, in, NULL);
    mpg123_feed(mh, (unsigned char *) bytes + protectLen, size - protectLen);
    (*env)->ReleaseByteArrayElements(env, in, bytes, JNI_ABORT);

    unsigned char *pcm = NULL;
    size_t pcmLen = 0;
    for (;;) {
        off_t num;
        unsigned char *audio;
        size_t n;
        int rc = mpg123_decode_frame(mh, &num, &audio, &n);
        if (rc == MPG123_NEW_FORMAT) {
            long rate;
            int channels, encoding;
            struct mpg123_frameinfo fi;
            mpg123_getformat(mh, &rate, &channels, &encoding);
            setFormat(env, thiz, rate, channels);
            mpg123_info(mh, &fi);
            setInt(env, thiz, "m_BitRate", fi.vbr == MPG123_ABR ? fi.abr_rate : fi.bitrate);
            off_t samples = mpg123_length(mh);
            if (samples > 0)
                setInt(env, thiz, "m_durationTime", (jint) ((samples + rate / 2) / rate));
            continue;
        }
        if (rc != MPG123_OK) {
            if (rc == MPG123_ERR)
                decodeError = 1;
            break;
        }
        pcm = realloc(pcm, pcmLen + n);
        memcpy(pcm + pcmLen, audio, n);
        pcmLen += n;
    }
    jbyteArray out = toArray(env, pcm, (jsize) pcmLen);
    free(pcm);
    return out;
}

/* ---------------------------------------------------------------- AAC (libfaad) */

JNIEXPORT void JNICALL FN(audecNew)(JNIEnv *env, jobject thiz)
{
    if (aac != NULL)
        NeAACDecClose(aac);
    aac = NeAACDecOpen();
    NeAACDecConfigurationPtr cfg = NeAACDecGetCurrentConfiguration(aac);
    cfg->outputFormat = FAAD_FMT_16BIT;
    cfg->downMatrix = 1;
    NeAACDecSetConfiguration(aac, cfg);
}

/* Sets the decoder up for AAC LC raw frames with the engine's aacSample_Index and nChannels. */
JNIEXPORT jint JNICALL FN(audecInit)(JNIEnv *env, jobject thiz)
{
    int rateIndex = getInt(env, thiz, "aacSample_Index");
    int channels = getInt(env, thiz, "nChannels");
    unsigned char config[2] = {(unsigned char) (2 << 3 | rateIndex >> 1),
                               (unsigned char) ((rateIndex & 1) << 7 | channels << 3)};
    unsigned long rate;
    unsigned char outChannels;
    if (NeAACDecInit2(aac, config, 2, &rate, &outChannels) < 0)
        return -1;
    setFormat(env, thiz, (long) rate, outChannels);
    return 0;
}

JNIEXPORT jint JNICALL FN(audecInput)(JNIEnv *env, jobject thiz, jbyteArray buf, jint len)
{
    aacIn = realloc(aacIn, len);
    (*env)->GetByteArrayRegion(env, buf, 0, len, (jbyte *) aacIn);
    aacInLen = len;
    return len;
}

/* Decodes the frame given to audecInput; returns the PCM byte count, or -1 on a bad frame. */
JNIEXPORT jint JNICALL FN(audecDecode)(JNIEnv *env, jobject thiz)
{
    NeAACDecFrameInfo info;
    aacPcm = NeAACDecDecode(aac, &info, aacIn, aacInLen);
    if (info.error != 0 || aacPcm == NULL) {
        aacPcmLen = 0;
        return -1;
    }
    aacPcmLen = info.samples * 2;
    if (aacPcmLen > 0)
        setFormat(env, thiz, (long) info.samplerate, info.channels);
    return (jint) aacPcmLen;
}

JNIEXPORT jbyteArray JNICALL FN(audecGetPCM)(JNIEnv *env, jobject thiz, jint len)
{
    return toArray(env, aacPcm, len < (jint) aacPcmLen ? len : (jint) aacPcmLen);
}

JNIEXPORT void JNICALL FN(audecDelete)(JNIEnv *env, jobject thiz)
{
    if (aac != NULL)
        NeAACDecClose(aac);
    aac = NULL;
}
