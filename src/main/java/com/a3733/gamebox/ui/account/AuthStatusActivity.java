package com.a3733.gamebox.ui.account;

/** The auth status screen is the first commit's AuthenticationActivity (status and ID photos). */
public class AuthStatusActivity extends AuthenticationActivity {

    /**
     * Uses the same picker as openGallerySingle. The second photo slot has no picker of its own.
     */
    public void openGalleryTwo() {
        openGallerySingle();
    }
}
