// Stand-in for the sign-in hub activity; sign-in is a service that is not rebuilt.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity
{
}
