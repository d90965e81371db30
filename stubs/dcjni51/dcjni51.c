/*
 * A plain stand-in for the native library dcjni51, which works against a database and cannot be
 * had here. It implements the native methods of JNIDiscovererBuilderProxy and JNIEulBuilderProxy
 * with no database and no metadata store: for the whole process it keeps the connected user, the
 * database, the EULs (by owner) and the current EUL, and each call given a Writer writes one line
 * to it naming what it did with its input.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

#define LEN     8192
#define NAME    256
#define MAXEULS 64
#define DISCO(type, name) \
   JNIEXPORT type JNICALL Java_oracle_disco_eul_builder_proxy_JNIDiscovererBuilderProxy_##name
#define EUL(type, name) \
   JNIEXPORT type JNICALL Java_oracle_disco_eul_builder_proxy_JNIEulBuilderProxy_##name

static char _user[NAME], _database[NAME], _current[NAME];
static char _euls[MAXEULS][NAME];
static int  _eulCount;

/* Appends printf-style text to buf, which holds LEN bytes. */
static void
cat(char *buf, const char *fmt, ...)
{
   va_list   ap;
   size_t    used = strlen(buf);

   va_start(ap, fmt);
   vsnprintf(buf + used, LEN - used, fmt, ap);
   va_end(ap);
}

/* Throws oracle.disco.eul.builder.EulNestedException with the message, naming what. */
static void
fail(JNIEnv *env, const char *fmt, const char *what)
{
   char        msg[LEN] = "";
   jclass      cls = (*env)->FindClass(env, "oracle/disco/eul/builder/EulNestedException");
   jmethodID   init = (*env)->GetMethodID(env, cls, "<init>",
                                          "(Ljava/lang/String;Ljava/lang/Throwable;)V");

   cat(msg, fmt, what);
   (*env)->Throw(env, (*env)->NewObject(env, cls, init, (*env)->NewStringUTF(env, msg), NULL));
}

/* Writes the line and a newline to the Writer, if there is one, and flushes it. */
static void
say(JNIEnv *env, jobject writer, const char *line)
{
   char     text[LEN] = "";
   jclass   cls;

   if (writer == NULL)
      return;
   cls = (*env)->GetObjectClass(env, writer);
   cat(text, "%s\n", line);
   (*env)->CallVoidMethod(env, writer,
                          (*env)->GetMethodID(env, cls, "write", "(Ljava/lang/String;)V"),
                          (*env)->NewStringUTF(env, text));
   if (!(*env)->ExceptionCheck(env))
      (*env)->CallVoidMethod(env, writer, (*env)->GetMethodID(env, cls, "flush", "()V"));
}

/* Calls a method of obj that takes nothing and returns an object. */
static jobject
get(JNIEnv *env, jobject obj, const char *method, const char *sig)
{
   return (*env)->CallObjectMethod(env, obj,
      (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), method, sig));
}

/* Copies a Java string into buf of size bytes; null becomes the empty string. */
static char *
str(JNIEnv *env, jstring s, char *buf, size_t size)
{
   const char   *chars;

   buf[0] = '\0';
   if (s != NULL) {
      chars = (*env)->GetStringUTFChars(env, s, NULL);
      snprintf(buf, size, "%s", chars);
      (*env)->ReleaseStringUTFChars(env, s, chars);
   }
   return buf;
}

/* A kept name as a Java string, or null where none is kept. */
static jstring
kept(JNIEnv *env, const char *name)
{
   return *name ? (*env)->NewStringUTF(env, name) : NULL;
}

static int
findEul(const char *owner)
{
   int   i;

   for (i = 0; i < _eulCount; i++)
      if (strcmp(_euls[i], owner) == 0)
         return i;
   return -1;
}

/* Appends "TYPE identifier" for each of req.getElements() to line, ", " between them, and where
   text is given, one such line an element to text. */
static void
elements(JNIEnv *env, jobject req, char *line, char *text)
{
   jobjectArray   els = get(env, req, "getElements",
                           "()[Loracle/disco/eul/builder/MetadataElement;");
   jsize          i, count = els == NULL ? 0 : (*env)->GetArrayLength(env, els);
   char           type[NAME], id[LEN];

   for (i = 0; i < count; i++) {
      jobject el = (*env)->GetObjectArrayElement(env, els, i);
      jobject elType = get(env, el, "getElementType",
                           "()Loracle/disco/eul/builder/EnumMetadataType;");

      str(env, get(env, elType, "toString", "()Ljava/lang/String;"), type, sizeof type);
      str(env, get(env, el, "getIdentifier", "()Ljava/lang/String;"), id, sizeof id);
      cat(line, "%s%s %s", i > 0 ? ", " : "", type, id);
      if (text != NULL)
         cat(text, "%s %s\n", type, id);
   }
}

/* Starts an operation on the current EUL: with none it throws and returns 0, else it puts
   "<what> EUL <name>" into line. */
static int
begin(JNIEnv *env, char *line, const char *what)
{
   if (!*_current) {
      fail(env, "No EUL is open", NULL);
      return 0;
   }
   snprintf(line, LEN, "%s EUL %s", what, _current);
   return 1;
}

/* Writes "<what> EUL <name>: <elements>" for an operation on the request's elements; where text
   is given, puts one line "TYPE identifier" an element into it. Returns 0 if it threw. */
static int
onElements(JNIEnv *env, jobject req, jobject writer, const char *what, char *text)
{
   char   line[LEN];

   if (!begin(env, line, what))
      return 0;
   cat(line, ": ");
   elements(env, req, line, text);
   say(env, writer, line);
   return 1;
}

/* Returns the text as a ByteArrayInputStream, first writing it to outfilename where given. */
static jobject
stream(JNIEnv *env, const char *text, jstring outfilename)
{
   jclass       cls = (*env)->FindClass(env, "java/io/ByteArrayInputStream");
   jsize        len = (jsize)strlen(text);
   jbyteArray   bytes = (*env)->NewByteArray(env, len);
   char         name[LEN];
   FILE         *out;

   if (outfilename != NULL) {
      out = fopen(str(env, outfilename, name, sizeof name), "w");
      if (out == NULL) {
         fail(env, "Cannot write %s", name);
         return NULL;
      }
      fputs(text, out);
      fclose(out);
   }
   (*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *)text);
   return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "([B)V"), bytes);
}

DISCO(void, jniConnect)(JNIEnv *env, jobject self, jobject req, jobject writer)
{
   char   conn[NAME], line[LEN] = "", *at, *slash;

   str(env, get(env, req, "getConnectString", "()Ljava/lang/String;"), conn, sizeof conn);
   /* "user/password@database": the password is not kept */
   at = strrchr(conn, '@');
   snprintf(_database, NAME, "%s", at == NULL ? "" : at + 1);
   if (at != NULL)
      *at = '\0';
   if ((slash = strchr(conn, '/')) != NULL)
      *slash = '\0';
   snprintf(_user, NAME, "%s", conn);
   cat(line, "Connected as %s to %s", _user, _database);
   say(env, writer, line);
}

DISCO(void, jniDisconnect)(JNIEnv *env, jobject self)
{
   _user[0] = _database[0] = _current[0] = '\0';
}

DISCO(void, jniCreateEul)(JNIEnv *env, jobject self, jobject req, jobject writer)
{
   char   owner[NAME], line[LEN] = "";

   str(env, get(env, req, "getSchema", "()Ljava/lang/String;"), owner, sizeof owner);
   if (!*owner)
      strcpy(owner, _user);
   if (findEul(owner) >= 0 || _eulCount == MAXEULS) {
      fail(env, "Cannot create an EUL for %s", owner);
      return;
   }
   strcpy(_euls[_eulCount++], owner);
   cat(line, "Created EUL %s", owner);
   say(env, writer, line);
}

DISCO(void, jniDeleteEul)(JNIEnv *env, jobject self, jobject req, jobject writer)
{
   char   line[LEN] = "";
   int    i = findEul(_user);

   if (i < 0) {
      fail(env, "No EUL is owned by %s", _user);
      return;
   }
   strcpy(_euls[i], _euls[--_eulCount]);
   if (strcmp(_current, _user) == 0)
      _current[0] = '\0';
   cat(line, "Deleted EUL %s", _user);
   say(env, writer, line);
}

DISCO(jobjectArray, jniGetEulList)(JNIEnv *env, jobject self)
{
   jobjectArray   list = (*env)->NewObjectArray(env, _eulCount,
                                                (*env)->FindClass(env, "java/lang/String"), NULL);
   int            i;

   for (i = 0; i < _eulCount; i++)
      (*env)->SetObjectArrayElement(env, list, i, (*env)->NewStringUTF(env, _euls[i]));
   return list;
}

DISCO(void, jniSwitchEul)(JNIEnv *env, jobject self, jstring eulName, jboolean convUserKey,
                          jobject writer)
{
   char   name[NAME], line[LEN] = "";

   if (findEul(str(env, eulName, name, sizeof name)) < 0) {
      fail(env, "No EUL named %s", name);
      return;
   }
   strcpy(_current, name);
   cat(line, "Opened EUL %s", name);
   say(env, writer, line);
}

DISCO(jstring, jniGetDbConn)(JNIEnv *env, jobject self)
{
   return kept(env, _database);
}

DISCO(jstring, jniGetCurrentUserName)(JNIEnv *env, jobject self)
{
   return kept(env, _user);
}

DISCO(jstring, jniGetCurrentEulName)(JNIEnv *env, jobject self)
{
   return kept(env, _current);
}

EUL(void, jniBulkLoad)(JNIEnv *env, jobject self, jobject req, jobject writer)
{
   onElements(env, req, writer, "Bulk loaded into", NULL);
}

EUL(void, jniDeleteMetadata)(JNIEnv *env, jobject self, jobject req, jobject writer)
{
   onElements(env, req, writer, "Deleted from", NULL);
}

EUL(void, jniRefreshMetadata)(JNIEnv *env, jobject self, jobject req, jobject writer)
{
   onElements(env, req, writer, "Refreshed in", NULL);
}

EUL(jobject, jniExportMetadata)(JNIEnv *env, jobject self, jobject req, jstring outfilename,
                                jobject writer)
{
   char   text[LEN] = "";

   return onElements(env, req, writer, "Exported from", text) ? stream(env, text, outfilename)
                                                                : NULL;
}

EUL(jobject, jniImpactAnalysis)(JNIEnv *env, jobject self, jobject req, jobject writer)
{
   char   text[LEN] = "";

   return onElements(env, req, writer, "Impact analysis in", text) ? stream(env, text, NULL)
                                                                     : NULL;
}

EUL(jobject, jniExportAllMetadata)(JNIEnv *env, jobject self, jobject req, jstring outfilename,
                                   jobject writer)
{
   char   line[LEN], text[LEN] = "";

   if (!begin(env, line, "Exported all of"))
      return NULL;
   say(env, writer, line);
   cat(text, "%s\n", _current);
   return stream(env, text, outfilename);
}

EUL(void, jniImportMetadata)(JNIEnv *env, jobject self, jobject req, jobject writer,
                             jobjectArray impFiles)
{
   char         line[LEN], name[LEN];
   const char   *sep = ": ";
   jsize        i, count = impFiles == NULL ? 0 : (*env)->GetArrayLength(env, impFiles);
   FILE         *in;
   int          c, lines;

   if (!begin(env, line, "Imported into"))
      return;
   for (i = 0; i < count; i++) {
      jstring file = (*env)->GetObjectArrayElement(env, impFiles, i);

      if (file == NULL)
         continue;
      if ((in = fopen(str(env, file, name, sizeof name), "r")) == NULL) {
         fail(env, "Cannot read the import file %s", name);
         return;
      }
      for (lines = 0; (c = fgetc(in)) != EOF; )
         lines += c == '\n';
      fclose(in);
      cat(line, "%s%s (%d lines)", sep, name, lines);
      sep = ", ";
   }
   say(env, writer, line);
}

EUL(void, jniASM)(JNIEnv *env, jobject self, jobject req, jobject writer)
{
   char   line[LEN];

   if (begin(env, line, "Summary management in"))
      say(env, writer, line);
}

EUL(void, jniRefreshSummaries)(JNIEnv *env, jobject self, jobject req, jobject writer)
{
   char   line[LEN];

   if (begin(env, line, "Refreshed summaries of"))
      say(env, writer, line);
}

EUL(void, jniApplyPrivileges)(JNIEnv *env, jobject self, jobject req, jobject writer,
                              jboolean grant)
{
   char   what[LEN] = "", grantee[NAME];

   str(env, get(env, req, "getGrantee", "()Ljava/lang/String;"), grantee, sizeof grantee);
   cat(what, grant ? "Granted to %s in" : "Revoked from %s in", grantee);
   onElements(env, req, writer, what, NULL);
}
