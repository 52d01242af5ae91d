/* Stand-in for the native toolkit library named by com.sun.star.tktlib: it is empty, so that
   System.loadLibrary finds a library; the natives get their bodies from the stand-in agent. */
int standin_library;
