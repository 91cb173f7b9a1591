/*
 * Holds eleven fixed lists of order code strings, built once when the class is first loaded.
 * Single-code lists come from ListFactory.listOf and lists with several codes come from Kotlin's
 * listOf, each keeping the order in which its codes are written.
 */
package com;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

public abstract class OrderCodes {
    public static final List codeListA;
    public static final List codeListB;
    public static final List codeListC;
    public static final List codeListD;
    public static final List codeListE;
    public static final List codeListF;
    public static final List codeListG;
    public static final List codeListH;
    public static final List codeListI;
    public static final List codeListJ;
    public static final List codeListK;

    static {
        List codesA = ListFactory.listOf("ORDR10005");
        codeListA = codesA;
        List codesB = ListFactory.listOf("ORDR10033");
        codeListB = codesB;
        List codesC = ListFactory.listOf("ORDR11016");
        codeListC = codesC;
        // Nine codes. ORDR31071 appears here and in codeListF, so the lists are not disjoint.
        List codesD = CollectionsKt__CollectionsKt.listOf("ORDR50062", "ORDR50609", "ORDR31024", "ORDR31027", "ORDR31071", "ORDR50617", "ORDR31044", "ORDR31066", "ORDR51715");
        codeListD = codesD;
        List codesE = ListFactory.listOf("ORDR31016");
        codeListE = codesE;
        List codesF = CollectionsKt__CollectionsKt.listOf("ORDR31043", "ORDR31018", "ORDR31071", "ORDR31053", "ORDR31052");
        codeListF = codesF;
        // Holds 29 entries but only 27 distinct codes, because ORDR31034 and ORDR31030 each appear
        // twice. Membership checks are unaffected, but size does not count distinct codes.
        List codesG = CollectionsKt__CollectionsKt.listOf("ORDR31020", "ORDR31069", "ORDR31012", "ORDR31013", "ORDR31014", "ORDR31015", "ORDR31017", "ORDR50610", "ORDR31019", "ORDR31022", "ORDR31023", "ORDR31025", "ORDR31026", "ORDR31028", "ORDR31029", "ORDR31030", "ORDR31034", "ORDR31033", "ORDR31034", "ORDR31035", "ORDR31036", "ORDR31038", "ORDR31041", "ORDR31042", "ORDR31054", "ORDR31031", "ORDR50611", "ORDR31039", "ORDR31030");
        codeListG = codesG;
        List codesH = ListFactory.listOf("ORDR40256");
        codeListH = codesH;
        List codesI = ListFactory.listOf("ORDR31000");
        codeListI = codesI;
        // ORDR31019 also appears in codeListG.
        List codesJ = CollectionsKt__CollectionsKt.listOf("ORDR31019", "ORDR51721", "ORDR51723");
        codeListJ = codesJ;
        List codesK = ListFactory.listOf("ORDR30068");
        codeListK = codesK;
    }
}
