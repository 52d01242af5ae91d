package com.sun.star.comp.jawt.vcl;

/**
 * Takes seven method names, one per window event, in the parameter order shown. Swapping two names
 * calls the wrong methods.
 */
public class TKTTopWindowListener
{
    /**
     * Creates a native TopWindowListener that will call one of the
     * seven named methods of the given Peer Object.
     */
    static public native int create(Object peer, String windowOpenedMethod,
                                    String windowOpeningMethod, String windowClosedMethod,
                                    String windowMinimizedMethod, String windowNormalizedMethod,
                                    String windowActivatedMethod, String windowDeactivatedMethod);

    /**
     * The TKTTopWindowListener must be freed when there are no more
     * references to it available.
     */
    static public native void free(int windowListener);
}
