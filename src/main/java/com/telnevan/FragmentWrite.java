/*
 * Fragment for the write page: it inflates the write layout, stores its widgets in static fields
 * and wires them up. Enter in the text box or the write button both call the activity's static
 * writeDataToSerial. The file button shows a path box and an upload button; upload loads the named
 * file through FileOperations into the text box, or shows a toast when reading fails.
 */
package com.telnevan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class FragmentWrite extends Fragment {
	public static EditText etWrite;
	public static EditText etFilePath;
	public static ImageButton writeBtn;
	public static Button buttonFile;
	public static Button buttonUpload;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_write, container, false);
		writeBtn = (ImageButton) v.findViewById(R.id.imageButtonWrite);
		etWrite = (EditText) v.findViewById(R.id.etWrite);
		buttonFile = (Button) v.findViewById(R.id.buttonFile);
		etFilePath = (EditText) v.findViewById(R.id.etFilePath);
		buttonUpload = (Button) v.findViewById(R.id.buttonUpload);
		etWrite.setOnKeyListener(new EditText.OnKeyListener(){
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				// Only the key-up of Enter is consumed, so one press sends once; other keys return
				// false and reach the edit text as usual.
				if ((event.getAction() == KeyEvent.ACTION_UP) &&
		        (keyCode == KeyEvent.KEYCODE_ENTER))  {
					result = true;
					SerialCommunicationFragmentActivity.writeDataToSerial();
		        }
				return result;
			}
			
		});

		writeBtn.setOnClickListener(new ImageButton.OnClickListener() {
			public void onClick(View view) {
					SerialCommunicationFragmentActivity.writeDataToSerial();
			}
		});
		
		buttonFile.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				etFilePath.setVisibility(View.VISIBLE);
				buttonUpload.setVisibility(View.VISIBLE);
			}
		});
		buttonUpload.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				String readfilename = etFilePath.getText().toString();
				FileOperations fop=new FileOperations();
				String text=  fop.read(readfilename);
				// A null result means the file could not be opened or read; on success the path
				// box and upload button are hidden again and the path is cleared.
				if(text!=null){
				etWrite.setText(text);
				etFilePath.setVisibility(View.INVISIBLE);
				buttonUpload.setVisibility(View.INVISIBLE);
				etFilePath.setText("");
				}
				else {
					Toast.makeText(getActivity(), "File not Found", Toast.LENGTH_SHORT).show();
					etWrite.setText(null);
				}
			}
		});
		

		return v;
	}
	public static FragmentWrite newInstance(String text) {

	    FragmentWrite f = new FragmentWrite();

	    Bundle b = new Bundle();

	    f.setArguments(b);
	   
	    return f;
	}
}
