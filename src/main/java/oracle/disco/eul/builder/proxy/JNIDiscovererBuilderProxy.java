/*
 * Implements DiscovererBuilderPeer by passing each call to native methods in the dcjni51 library,
 * which keeps the database connection and the current EUL on the native side. Callers connect
 * first; createEul and getEul then return an EulBuilder backed by a fresh JNIEulBuilderProxy after
 * switching the native layer to that EUL. The public EUL methods are synchronized on this proxy,
 * so createEul can call getEul while it already holds the same lock.
 */
package oracle.disco.eul.builder.proxy;

import oracle.disco.eul.builder.CreateEulRequest;
import oracle.disco.eul.builder.DeleteEulRequest;
import oracle.disco.eul.builder.EulBuilder;
import oracle.disco.eul.builder.EulConnectRequest;
import oracle.disco.eul.builder.EulNestedException;
import oracle.disco.eul.builder.peer.DiscovererBuilderPeer;

public
final class JNIDiscovererBuilderProxy
   implements DiscovererBuilderPeer
{
   public
   JNIDiscovererBuilderProxy()
   {
      // The native methods below can only be called once this library is loaded; loading it again
      // from a later instance in the same class loader has no further effect.
      java.lang.System.loadLibrary("dcjni51");
   }

   public native void
   jniConnect(EulConnectRequest  req,
              java.io.Writer     outfile);
   
   public native void
   jniCreateEul(CreateEulRequest   req,
                java.io.Writer     outfile);
   
   public native void
   jniDeleteEul(DeleteEulRequest   req,
                java.io.Writer     outfile);
   
   public native String[]
   jniGetEulList();
   
   public native void
   jniDisconnect();

   public native void
   jniSwitchEul(String             eulName,
                boolean            convUserKey,
                java.io.Writer     outfile);

   public native String
   jniGetDbConn();

   public native String
   jniGetCurrentEulName();

   public native String
   jniGetCurrentUserName();
   
   public void
   connect(String              connStr,
           java.io.Writer      outfile)
   {
      EulConnectRequest   req;
      
      req = new EulConnectRequest(connStr);
      jniConnect(req, outfile);
   }

   public void
   connect(EulConnectRequest  req,
           java.io.Writer     outfile)
   {
      jniConnect(req, outfile);
   }

   public void
   disconnect()
   {
      jniDisconnect();
   }

   public synchronized EulBuilder
   createEul(CreateEulRequest   req,
             java.io.Writer     outfile)
      throws java.rmi.RemoteException, EulNestedException
   {
      jniCreateEul(req, outfile);

      // With a schema name, for example schema S, password P and connection string orcl, the
      // session is reopened as "S/P@orcl" so the new EUL is opened as its owner; otherwise the EUL
      // named after the current user is opened.
      if (req.getSchema() != null && req.getSchema().length() > 0) {
         // Switching connection
         String   connStr;

         connStr = jniGetDbConn();
         disconnect();
         connect(req.getSchema() + "/" + req.getPassword() + "@" + connStr,
                 outfile);

         return getEul(req.getSchema(), false, outfile);
      } else {
         return getEul(jniGetCurrentUserName(), false, outfile);
      }
   }

   public synchronized void
   deleteEul(DeleteEulRequest   req,
             java.io.Writer     outfile)
      throws java.rmi.RemoteException, EulNestedException
   {
      jniDeleteEul(req, outfile);
   }

   public synchronized String[]
   getEulList()
      throws java.rmi.RemoteException, EulNestedException
   {
      return jniGetEulList();
   }

   public synchronized EulBuilder
   getEul(String            eulName,
          boolean           convUserKey,
          java.io.Writer    outfile)
      throws java.rmi.RemoteException, EulNestedException
   {
      JNIEulBuilderProxy   proxy;
      EulBuilder           eul;

      proxy = new JNIEulBuilderProxy();
      eul = new EulBuilder(eulName, proxy);
      // The native layer is switched only after the EulBuilder wrapper exists; convUserKey is
      // passed through unchanged.
      jniSwitchEul(eulName, convUserKey, outfile);
      return eul;
   }

   public synchronized String
   getCurrentEulName()
      throws java.rmi.RemoteException, EulNestedException
   {
      return jniGetCurrentEulName();
   }
} // JNIDiscovererBuilderProxy
