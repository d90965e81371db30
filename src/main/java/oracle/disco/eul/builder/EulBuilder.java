/*
 * Gives callers one object per EUL: it holds the EUL's name and the EulBuilderPeer that does the
 * work. Each operation method passes its request and Writer straight to the peer method of the
 * same name and returns whatever the peer returns. No other state is kept, so call order and any
 * checks on requests are left to the peer. Exceptions from the peer propagate unchanged.
 */
package oracle.disco.eul.builder;

import oracle.disco.eul.builder.peer.EulBuilderPeer;

/**
 * <b><code>EulBuilder</code></b> is the caller's handle on one EUL: each operation is handed on
 * to the peer that works on it.
 */
public
class    EulBuilder
{
   /**
    * Set at construction and returned by getName without asking the peer, so it keeps the old name
    * even after the EUL is deleted.
    */
   private String           _eulName;
   /**
    * Every operation below is forwarded to this peer.
    */
   private EulBuilderPeer   _peer;

   public
   EulBuilder(String           eulName,
              EulBuilderPeer   peer)
   {
      _eulName   = eulName;
      _peer      = peer;
   }

   /**
    * @return the name of the EUL
    */
   public
   String   getName() { return _eulName; }

   /**
    * The Writer is handed on as given, including null, which the proxy tests pass when they want
    * no progress text.
    */
   public void
   bulkLoad(BulkLoadRequest  req,
            java.io.Writer   ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      _peer.bulkLoad(req, ofile);
   }

   public void
   deleteMetadata(DeleteRequest  delReq,
                  java.io.Writer ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      _peer.deleteMetadata(delReq, ofile);
   }

   /**
    * This overload also names an output file; in the proxy tests, the returned stream then holds
    * the same text that was written to that file.
    */
   public java.io.InputStream
   exportMetadata(ExportRequest     req,
                  String            outfilename,
                  java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      return _peer.exportMetadata(req, outfilename, ofile);
   }

   public java.io.InputStream
   exportMetadata(ExportRequest     req,
                  java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      return _peer.exportMetadata(req, ofile);
   }

   /**
    * Exports the whole EUL rather than chosen elements; the two overloads differ in the same way
    * as the exportMetadata pair.
    */
   public java.io.InputStream
   exportAllMetadata(ExportAllRequest  req,
                     String            outfilename,
                     java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      return _peer.exportAllMetadata(req, outfilename, ofile);
   }

   public java.io.InputStream
   exportAllMetadata(ExportAllRequest   req,
                     java.io.Writer     ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      return _peer.exportAllMetadata(req, ofile);
   }

   /**
    * The only method besides the exports that returns a stream; the stream carries the result of
    * the analysis.
    */
   public java.io.InputStream
   impactAnalysis(ImpactAnalysisRequest   req,
                  java.io.Writer          ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      return _peer.impactAnalysis(req, ofile);
   }

   public void
   importMetadata(ImportRequest     req,
                  java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      _peer.importMetadata(req, ofile);
   }

   public void
   refreshMetadata(RefreshRequest    req,
                   java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      _peer.refreshMetadata(req, ofile);
   }

   public void
   asm(ASMRequest        req,
       java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      _peer.asm(req, ofile);
   }

   public void
   refreshSummaries(RefreshSummaryRequest    req,
                    java.io.Writer           ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      _peer.refreshSummaries(req, ofile);
   }

   public void
   revokePrivileges(RevokeRequest  req,
                    java.io.Writer outfile)
      throws java.rmi.RemoteException, EulNestedException
   {
      _peer.revokePrivileges(req, outfile);
   }

   public void
   grantPrivileges(GrantRequest  req,
                   java.io.Writer outfile)
      throws java.rmi.RemoteException, EulNestedException
   {
      _peer.grantPrivileges(req, outfile);
   }
} // EulBuilder
