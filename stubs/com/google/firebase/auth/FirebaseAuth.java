// Stand-in for Firebase Auth (not served): the one instance that the app component hands to
// MainActivity; nothing signs in through it (Drive sign-in goes through standin.SignInStandIn).
package com.google.firebase.auth;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }
}
