// Stand-in for Firebase Auth's entry point, which is not served.
package com.google.firebase.auth;

public class FirebaseAuth
{
}
