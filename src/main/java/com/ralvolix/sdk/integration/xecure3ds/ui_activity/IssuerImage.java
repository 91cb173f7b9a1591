package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

/**
 * The issuer's image of a CRes (absent from the tree; ChallengeResponse holds it). The challenge screen
 * does not show it, so nothing reads its sizes.
 */
class IssuerImage {
}
