/*
 * Entry activity that starts CheckSpelling and finishes at once, so it never stays on the back
 * stack.
 */
package com.daltetro.checkspelling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LaunchCheckSpelling extends Activity{
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent checkSpellerIntent = new Intent(this, CheckSpelling.class);
        startActivity(checkSpellerIntent);
        finish();
	}
}
