/*
 * Lists the work done on one open EUL, and EulBuilder forwards each of its methods here one to
 * one, so a new operation needs a matching method in both. Every method takes a Writer for
 * progress text. The export and impact-analysis methods hand back their result as an InputStream,
 * and the rest return nothing. Failures come back as EulNestedException, and RemoteException is
 * declared as well.
 */
package oracle.disco.eul.builder.peer;

import oracle.disco.eul.builder.ASMRequest;
import oracle.disco.eul.builder.BulkLoadRequest;
import oracle.disco.eul.builder.DeleteRequest;
import oracle.disco.eul.builder.EulNestedException;
import oracle.disco.eul.builder.ExportAllRequest;
import oracle.disco.eul.builder.ExportRequest;
import oracle.disco.eul.builder.GrantRequest;
import oracle.disco.eul.builder.ImpactAnalysisRequest;
import oracle.disco.eul.builder.ImportRequest;
import oracle.disco.eul.builder.RefreshRequest;
import oracle.disco.eul.builder.RefreshSummaryRequest;
import oracle.disco.eul.builder.RevokeRequest;

/**
 * The operations on one open EUL; each writes its progress to the given Writer.
 */
public
interface EulBuilderPeer
{
   void
   bulkLoad(BulkLoadRequest  req,
            java.io.Writer   ofile)
      throws java.rmi.RemoteException, EulNestedException;

   void
   deleteMetadata(DeleteRequest  delReq,
                  java.io.Writer ofile)
      throws java.rmi.RemoteException, EulNestedException;

   /**
    * Takes an output file name besides the elements; the proxy tests expect the file and the
    * returned stream to hold identical text.
    */
   java.io.InputStream
   exportMetadata(ExportRequest     req,
                  java.lang.String  outfilename,
                  java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException;

   java.io.InputStream
   exportMetadata(ExportRequest     req,
                  java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException;

   /**
    * Exports the whole EUL with no elements named; this overload pair mirrors the exportMetadata
    * pair.
    */
   java.io.InputStream
   exportAllMetadata(ExportAllRequest  req,
                     String            outfilename,
                     java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException;

   java.io.InputStream
   exportAllMetadata(ExportAllRequest   req,
                     java.io.Writer     ofile)
      throws java.rmi.RemoteException, EulNestedException;

   java.io.InputStream
   impactAnalysis(ImpactAnalysisRequest   req,
                  java.io.Writer          ofile)
      throws java.rmi.RemoteException, EulNestedException;

   /**
    * The request carries either file names or Readers. The proxy tests expect each Reader to be
    * closed afterwards, and a read failure to come back as EulNestedException with the IOException
    * as its cause.
    */
   void
   importMetadata(ImportRequest     req,
                  java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException;

   void
   refreshMetadata(RefreshRequest    req,
                   java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException;

   void
   asm(ASMRequest        req,
       java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException;

   void
   refreshSummaries(RefreshSummaryRequest    req,
                    java.io.Writer           ofile)
      throws java.rmi.RemoteException, EulNestedException;

   /**
    * Revoke and grant take distinct request subclasses, even though both carry a grantee and a set
    * of elements.
    */
   void
   revokePrivileges(RevokeRequest  req,
                    java.io.Writer outfile)
      throws java.rmi.RemoteException, EulNestedException;

   void
   grantPrivileges(GrantRequest  req,
                   java.io.Writer outfile)
      throws java.rmi.RemoteException, EulNestedException;
}
