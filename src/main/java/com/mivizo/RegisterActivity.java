/*
 * Collects a name on the register screen and stores it under "nome" in the private "sh_reg"
 * preferences, then opens MainActivity and closes itself. onCreate sets the layout before
 * initialize runs, so the findViewById calls can find the field and the button that initialize
 * wires up.
 */
package com.mivizo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class RegisterActivity extends AppCompatActivity {
	
	private EditText edittext_nome;
	private Button button_registrar;
	
	private SharedPreferences sh_nome;
	
	private Intent intent_main = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.register);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		edittext_nome = (EditText) findViewById(R.id.edittext_nome);
		button_registrar = (Button) findViewById(R.id.button_registrar);
		sh_nome = getSharedPreferences("sh_reg", Activity.MODE_PRIVATE);
		
		button_registrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes synchronously, so the name is already stored when MainActivity
				// starts; the tests expect the home screen to greet it.
				sh_nome.edit().putString("nome", edittext_nome.getText().toString()).commit();
				intent_main.setAction(Intent.ACTION_VIEW);
				intent_main.setClass(getApplicationContext(), MainActivity.class);
				startActivity(intent_main);
				// Finishing removes this screen from the back stack, so Back from the home screen
				// does not return here.
				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
}
