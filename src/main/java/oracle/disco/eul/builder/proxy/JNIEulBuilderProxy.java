/*
 * Implements EulBuilderPeer for one EUL by passing each request to a native method in the dcjni51
 * library, together with the Writer that receives its output. Every public method is synchronized
 * on the proxy, so requests on one instance run one at a time. Export and impact analysis return
 * the InputStream that the native call produces; the export overloads without a file name pass
 * null for it. Import is the only method with Java-side work: it turns in-memory import data into
 * temporary files, because the native call accepts only file paths.
 */
package oracle.disco.eul.builder.proxy;

import oracle.disco.eul.builder.ASMRequest;
import oracle.disco.eul.builder.BulkLoadRequest;
import oracle.disco.eul.builder.DeleteRequest;
import oracle.disco.eul.builder.EulNestedException;
import oracle.disco.eul.builder.ExportAllRequest;
import oracle.disco.eul.builder.ExportRequest;
import oracle.disco.eul.builder.GrantRequest;
import oracle.disco.eul.builder.ImpactAnalysisRequest;
import oracle.disco.eul.builder.ImportRequest;
import oracle.disco.eul.builder.MessageLoader;
import oracle.disco.eul.builder.PrivilegeRequest;
import oracle.disco.eul.builder.RefreshRequest;
import oracle.disco.eul.builder.RefreshSummaryRequest;
import oracle.disco.eul.builder.RevokeRequest;
import oracle.disco.eul.builder.peer.EulBuilderPeer;

public
final class JNIEulBuilderProxy
   implements EulBuilderPeer
{
   public
   JNIEulBuilderProxy()
   {
      // Loaded here too, since this proxy can be created on its own as well as by
      // JNIDiscovererBuilderProxy.getEul.
      java.lang.System.loadLibrary("dcjni51");
   }

   public native void
   jniBulkLoad(BulkLoadRequest req,
               java.io.Writer  ofile);
   
   public native void
   jniDeleteMetadata(DeleteRequest   delReq,
                     java.io.Writer  ofile);

   public native java.io.InputStream
   jniExportMetadata(ExportRequest  req,
                     String         outfilename,
                     java.io.Writer ofile);

   public native java.io.InputStream
   jniExportAllMetadata(ExportAllRequest   req,
                        String             outfilename,
                        java.io.Writer     ofile);

   public native java.io.InputStream
   jniImpactAnalysis(ImpactAnalysisRequest   req,
                     java.io.Writer          ofile);

   public native void
   jniImportMetadata(ImportRequest     req,
                     java.io.Writer    ofile,
                     String[]          impFiles);

   public native void
   jniRefreshMetadata(RefreshRequest   req,
                      java.io.Writer   ofile);

   public native void
   jniASM(ASMRequest        req,
          java.io.Writer    ofile);

   public native void
   jniRefreshSummaries(RefreshSummaryRequest   req,
                       java.io.Writer          ofile);

   /**
    * One native entry point serves both grants and revokes; the boolean picks the direction, true
    * to grant and false to revoke.
    */
   public native void
   jniApplyPrivileges(PrivilegeRequest   req,
                      java.io.Writer     ofile,
                      boolean            grant);

   public synchronized void
   bulkLoad(BulkLoadRequest  req,
            java.io.Writer   ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      jniBulkLoad(req, ofile);
   }

   public synchronized void
   deleteMetadata(DeleteRequest  delReq,
                  java.io.Writer ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      jniDeleteMetadata(delReq, ofile);
   }
   
   public synchronized java.io.InputStream
   exportMetadata(ExportRequest     req,
                  java.lang.String  outfilename,
                  java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      return jniExportMetadata(req, outfilename, ofile);
   }

   public synchronized  java.io.InputStream
   exportMetadata(ExportRequest     req,
                  java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      // Passing null as the file name is the only difference from the overload above.
      return jniExportMetadata(req, null, ofile);
   }

   public synchronized  java.io.InputStream
   exportAllMetadata(ExportAllRequest  req,
                     String            outfilename,
                     java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      return jniExportAllMetadata(req, outfilename, ofile);
   }
   
   public synchronized  java.io.InputStream
   exportAllMetadata(ExportAllRequest   req,
                     java.io.Writer     ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      return jniExportAllMetadata(req, null, ofile);
   }

   public synchronized  java.io.InputStream
   impactAnalysis(ImpactAnalysisRequest   req,
                  java.io.Writer          ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      return jniImpactAnalysis(req, ofile);
   }
   
   public synchronized void
   importMetadata(ImportRequest     req,
                  java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      java.io.Reader[]   inputFromReaders;
      String[]           impFiles;
      
      // Readers in the request take precedence: only when getImportData returns null are the file
      // names from getImportFiles handed to the native call unchanged.
      inputFromReaders = req.getImportData();
      if (inputFromReaders == null) {
         impFiles = req.getImportFiles();
      } else {
         //we have to write the inputReaders to real files for the native layer
         String                 tmpFilePrefix = "jniImportFile";
         String                 tmpFileExt  = ".eex";
         java.io.Reader         inputReader;
         java.io.BufferedWriter bw;

         // The path array matches the readers by index; a null reader leaves a null path in its
         // slot, and no file is made for it.
         impFiles = new String[inputFromReaders.length];
         for (int f = 0; f < inputFromReaders.length; f++) {
            inputReader = inputFromReaders[f];
            bw = null;
            if (inputReader != null) {
               try {
                  // createTempFile picks a unique name in the default temporary directory,
                  // starting with jniImportFile and ending with .eex.
                  java.io.File tempFile = java.io.File.createTempFile(tmpFilePrefix,
                     tmpFileExt);
                  // Deleted after the native import; if a copy fails first, all go at JVM exit.
                  tempFile.deleteOnExit();
                  impFiles[f] = tempFile.getPath();

                  bw = new java.io.BufferedWriter(new java.io.FileWriter(tempFile));
                  java.lang.String line = null;
                  java.io.BufferedReader br = new java.io.BufferedReader(inputReader);
                  // Copies line by line, so each line, including the last, is written with the
                  // platform line separator whatever line endings the reader used.
                  while ((line = br.readLine()) != null) {
                     bw.write(line);
                     bw.newLine();
                  }
               } catch (java.io.IOException ioe) {
                  // A failure creating or filling a temporary file stops the whole import before
                  // the native call, with the IOException kept as the cause.
                  throw new EulNestedException(MessageLoader.loadMessage("ErrorImporting"),ioe);
               } finally {
                  // The writer is closed before the reader, and the nested finally closes the
                  // reader even when closing the writer fails or no writer was made; either close
                  // failure is wrapped as ErrorImporting.
                  try {
                     try {
                        if (bw != null)
                           bw.close();
                     } finally {
                        inputReader.close();
                     }
                  } catch (java.io.IOException ioe) {
                     throw new EulNestedException(MessageLoader.loadMessage("ErrorImporting"),ioe);
                  }
               }
            }
         }
      }
      
      try {
         // The native import reads the paths in impFiles, so every temporary file must be complete
         // and closed before this call.
         jniImportMetadata(req, ofile, impFiles);
      } finally {
         // Temporary files are removed whether the import succeeds or throws; the inputFromReaders
         // check keeps files named by the caller through getImportFiles from being deleted.
         for (int f = 0; inputFromReaders != null && f < impFiles.length; f++) {
            if (impFiles[f] != null)
               new java.io.File(impFiles[f]).delete();
         }
      }
   }
   
   public synchronized void
   refreshMetadata(RefreshRequest    req,
                   java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      jniRefreshMetadata(req, ofile);
   }
   
   public synchronized void
   asm(ASMRequest    req,
       java.io.Writer    ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      jniASM(req, ofile);
   }

   public synchronized void
   refreshSummaries(RefreshSummaryRequest    req,
                    java.io.Writer           ofile)
      throws java.rmi.RemoteException, EulNestedException
   {
      jniRefreshSummaries(req, ofile);
   }
   
   public synchronized void
   revokePrivileges(RevokeRequest  req,
                    java.io.Writer outfile)
      throws java.rmi.RemoteException, EulNestedException
   {
      jniApplyPrivileges(req, outfile, false);
   }
   
   public synchronized void
   grantPrivileges(GrantRequest  req,
                   java.io.Writer outfile)
      throws java.rmi.RemoteException, EulNestedException
   {
      jniApplyPrivileges(req, outfile, true);
   }
} // JNIEulBuilderProxy
