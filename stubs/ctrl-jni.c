/* Stand-in for the kiosk's native library ctrl-jni, for running Ctrl where no iDR device is.
 * It plays the device as a folder, $IDR_DEVICE (else the working folder), one file a part. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <dirent.h>

static FILE *part(const char *name, const char *mode)
{
	char path[4096];
	const char *dir = getenv("IDR_DEVICE");
	snprintf(path, sizeof path, "%s/%s", dir ? dir : ".", name);
	return fopen(path, mode);
}

static int put(const char *name, const char *text)
{
	FILE *f = part(name, "w");
	if (!f)
		return -1;
	fputs(text, f);
	return fclose(f) ? -1 : 0;
}

static int get(FILE *f, char *buf, int size)
{
	if (!f)
		return 0;
	buf[fread(buf, 1, size - 1, f)] = 0;
	fclose(f);
	return 1;
}

#define SET(name, file, text) JNIEXPORT jint JNICALL Java_com_evtator_iDR410SDK_Ctrl_##name(JNIEnv *env, jobject self) { return put(file, text); }
SET(PowerOnScreen, "screen", "1") SET(PowerOffScreen, "screen", "0")
SET(PowerOnScanner, "scanner", "1") SET(PowerOffScanner, "scanner", "0")
SET(PowerOnReader, "reader", "1") SET(PowerOffReader, "reader", "0")
SET(PowerOn4GModule, "4g", "1") SET(PowerOff4GModule, "4g", "0")
SET(PowerOnLaser, "laser", "1") SET(PowerOffLaser, "laser", "0")
SET(PowerOnBarcode, "barcode", "1") SET(PowerOffBarcode, "barcode", "0")
SET(DoorOpen, "door", "1") SET(DoorClose, "door", "0")
SET(setUsbotgToDevice, "usbotg", "device") SET(setUsbotgToHost, "usbotg", "host")

#define NUMBER(name, file) JNIEXPORT jint JNICALL Java_com_evtator_iDR410SDK_Ctrl_##name(JNIEnv *env, jobject self) \
	{ char buf[32]; return get(part(file, "r"), buf, sizeof buf) ? atoi(buf) : -1; }
NUMBER(getDeviceModel, "model") NUMBER(CheckBarcodeType, "barcode_type")

#define TEXT(name, file) JNIEXPORT jstring JNICALL Java_com_evtator_iDR410SDK_Ctrl_##name(JNIEnv *env, jobject self) \
	{ char buf[4096]; return get(part(file, "r"), buf, sizeof buf) ? (*env)->NewStringUTF(env, buf) : NULL; }
TEXT(getTouchScreenVersion, "touchscreen_version") TEXT(getGPUErrorCount, "gpu_error_count")

JNIEXPORT jint JNICALL Java_com_evtator_iDR410SDK_Ctrl_ChangeFuncKey(JNIEnv *env, jobject self, jint keyid, jint keycode)
{
	char name[32], text[32];
	snprintf(name, sizeof name, "key%d", keyid);
	snprintf(text, sizeof text, "%d", keycode);
	return put(name, text);
}

static jint update(JNIEnv *env, jstring path, const char *file)
{
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	char buf[1];
	int r = get(fopen(p, "r"), buf, 1) ? put(file, p) : -1;
	(*env)->ReleaseStringUTFChars(env, path, p);
	return r;
}

JNIEXPORT jint JNICALL Java_com_evtator_iDR410SDK_Ctrl_UpdateLogo(JNIEnv *env, jobject self, jstring path)
{
	return update(env, path, "logo");
}

JNIEXPORT jint JNICALL Java_com_evtator_iDR410SDK_Ctrl_UpdateAnimation(JNIEnv *env, jobject self, jstring path)
{
	return update(env, path, "animation");
}

JNIEXPORT jstring JNICALL Java_com_evtator_iDR410SDK_Ctrl_getPid(JNIEnv *env, jobject self, jstring pname)
{
	const char *name = (*env)->GetStringUTFChars(env, pname, NULL);
	DIR *proc = opendir("/proc");
	struct dirent *d;
	jstring pid = NULL;
	char path[300], cmd[4096], *base;
	while (proc && !pid && (d = readdir(proc))) {
		snprintf(path, sizeof path, "/proc/%s/cmdline", d->d_name);
		if (d->d_name[strspn(d->d_name, "0123456789")] || !get(fopen(path, "r"), cmd, sizeof cmd))
			continue;
		base = strrchr(cmd, '/');
		if (!strcmp(cmd, name) || (base && !strcmp(base + 1, name)))
			pid = (*env)->NewStringUTF(env, d->d_name);
	}
	if (proc)
		closedir(proc);
	(*env)->ReleaseStringUTFChars(env, pname, name);
	return pid;
}
