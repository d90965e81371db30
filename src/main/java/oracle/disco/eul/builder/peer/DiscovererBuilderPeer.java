/*
 * Defines the database session behind the builder: a caller connects, then creates or opens an EUL
 * and gets back an EulBuilder to work on it. The list, current-name and delete calls act at the
 * level of the connection.
 */
package oracle.disco.eul.builder.peer;

import oracle.disco.eul.builder.CreateEulRequest;
import oracle.disco.eul.builder.DeleteEulRequest;
import oracle.disco.eul.builder.EulBuilder;
import oracle.disco.eul.builder.EulConnectRequest;
import oracle.disco.eul.builder.EulNestedException;

/**
 * The builder's session with a database: connects, and creates, lists, opens and deletes EULs.
 */
public
interface DiscovererBuilderPeer
{
   void
   connect(String              connStr,
           java.io.Writer      outfile);

   /**
    * Takes the user/password@database string wrapped in a request object.
    */
   void
   connect(EulConnectRequest  req,
           java.io.Writer     outfile);

   void
   disconnect();

   /**
    * The proxy tests expect that creating an EUL for another schema also reconnects as that schema
    * and makes its EUL the current one.
    */
   EulBuilder
   createEul(CreateEulRequest   req,
             java.io.Writer     outfile)
      throws java.rmi.RemoteException, EulNestedException;

   void
   deleteEul(DeleteEulRequest   req,
             java.io.Writer     outfile)
      throws java.rmi.RemoteException, EulNestedException;

   String[]
   getEulList()
      throws java.rmi.RemoteException, EulNestedException;

   EulBuilder
   getEul(String            eulName,
          boolean           convUserKey,
          java.io.Writer    outfile)
      throws java.rmi.RemoteException, EulNestedException;

   String
   getCurrentEulName()
      throws java.rmi.RemoteException, EulNestedException;
}
