/*
 * Runs the activity under Robolectric against a CDC-like device registered with the shadow
 * UsbManager, with or without permission. Tests drive the write page's static widgets and read
 * back what the shadow connection sent, or feed incoming data and poll the read page until it
 * shows. Because the connection and the fragment views live in static fields, each test starts the
 * activity, and destroy closes it afterwards, which clears the connection before the next test.
 */
package com.telnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

@RunWith(RobolectricTestRunner.class)
public class SerialCommunicationFragmentActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A stand-in CDC device: a control interface, then the data interface with 8-byte IN packets. */
	private static UsbDevice device() {
		// The control interface comes first and has only an interrupt endpoint, so openDevice must
		// skip it and reach the data interface.
		UsbInterface control = new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_COMM, 2, 1);
		control.setEndpoints(new UsbEndpoint[] {new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 16)});
		UsbInterface data = new UsbInterface(1, 0, null, UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
		// With an 8-byte IN packet size, the read thread gets at most 8 bytes per pass, so long
		// inputs arrive in many packets.
		data.setEndpoints(new UsbEndpoint[] {new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 8, 0),
				new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
		UsbConfiguration configuration = new UsbConfiguration(1, null, 0x80, 50);
		configuration.setInterfaces(new UsbInterface[] {control, data});
		return new UsbDevice.Builder("/dev/bus/usb/001/002", 1155, 22336, UsbConstants.USB_CLASS_COMM, 0, 0, null, null, "1.0",
				new UsbConfiguration[] {configuration}, null, false, false, false, false, false)
				.build(new IUsbSerialReader.Stub() {
					public String getSerial(String packageName) {
						return "1";
					}
				});
	}

	private static UsbManager usbManager() {
		return (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
	}

	/**
	 * Set by start and used by destroy, so every test must call start.
	 */
	private ActivityController<SerialCommunicationFragmentActivity> controller;

	private void start(Intent intent) {
		controller = Robolectric.buildActivity(SerialCommunicationFragmentActivity.class, intent).setup();
		// Runs the main looper's pending tasks so the fragments have created their views and set
		// the static fields before a test uses them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void startWithDevice() {
		// True grants permission, so onCreate finds the device in the list without an intent.
		shadowOf(usbManager()).addOrUpdateUsbDevice(device(), true);
		start(null);
	}

	@After
	public void destroy() {
		// Closes the connection and nulls mConnection, so no test sees an earlier test's device.
		controller.destroy();
	}

	/**
	 * Drains every byte written so far, so one call after several sends returns them all joined;
	 * an open connection is required.
	 */
	private static String sent() throws Exception {
		InputStream out = shadowOf(SerialCommunicationFragmentActivity.mConnection).getOutgoingDataStream();
		byte[] data = new byte[out.available()];
		out.read(data);
		return new String(data);
	}

	@Test
	public void startsWithReadAndWritePagesAndOpensDevice() {
		startWithDevice();
		ViewPager viewPager = (ViewPager) controller.get().findViewById(R.id.viewPager);
		assertEquals(2, viewPager.getAdapter().getCount());
		assertEquals("Read", viewPager.getAdapter().getPageTitle(0));
		assertEquals("Write", viewPager.getAdapter().getPageTitle(1));
		assertNotNull(FragmentRead.mTvSerial);
		assertNotNull(SerialCommunicationFragmentActivity.mConnection);
	}

	@Test
	public void writeButtonSendsTextToDevice() throws Exception {
		startWithDevice();
		FragmentWrite.etWrite.setText("LED ON");
		FragmentWrite.writeBtn.performClick();
		// Exact text with nothing appended.
		assertEquals("LED ON", sent());
	}

	@Test
	public void enterSendsOnceAndTypesNoNewline() throws Exception {
		startWithDevice();
		FragmentWrite.etWrite.setText("PING");
		// Both key events are sent; since sent returns everything written, "PING" proves a single
		// send, and the unchanged box proves no newline was typed.
		FragmentWrite.etWrite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		FragmentWrite.etWrite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals("PING", sent());
		assertEquals("PING", FragmentWrite.etWrite.getText().toString());
	}

	@Test
	public void deviceFromAttachIntentIsUsedWithoutListedPermission() throws Exception {
		UsbDevice device = device();
		shadowOf(usbManager()).addOrUpdateUsbDevice(device, false);
		start(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
		FragmentWrite.etWrite.setText("A");
		FragmentWrite.writeBtn.performClick();
		assertEquals("A", sent());
	}

	@Test
	public void listedDeviceWithoutPermissionIsNotOpenedAndWriteSendsNothing() {
		shadowOf(usbManager()).addOrUpdateUsbDevice(device(), false);
		start(null);
		FragmentWrite.etWrite.setText("lost");
		// The click must do nothing harmful while mConnection is null.
		FragmentWrite.writeBtn.performClick();
		assertNull(SerialCommunicationFragmentActivity.mConnection);
	}

	@Test
	public void incomingDataShowsOnReadPageScrolledToLastLine() throws Exception {
		startWithDevice();
		// Sixty copies of the 8-character line make 480 bytes, i.e. 60 packets of 8 bytes through
		// the read thread.
		String lines = new String(new char[60]).replace("\0", "T=21.5C\n");
		shadowOf(SerialCommunicationFragmentActivity.mConnection).writeIncomingData(lines.getBytes());
		// Sleeping lets the read thread queue its appends; idleFor runs them and the posted
		// scroll. At most 300 passes, about 3 s of sleep.
		for (int i = 0; i < 300 && FragmentRead.mTvSerial.length() < lines.length(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertEquals(lines, FragmentRead.mTvSerial.getText().toString());
		// fullScroll(FOCUS_DOWN) leaves scrollY at the text's height minus the viewport's height.
		assertEquals(FragmentRead.mTvSerial.getHeight() - FragmentRead.mSvText.getHeight(), FragmentRead.mSvText.getScrollY());
	}

	@Test
	public void uploadPutsFileLinesInWriteBoxForSending() throws Exception {
		FileWriter writer = new FileWriter(new File(folder.getRoot(), "script.txt"));
		// No trailing newline; read adds one, which is why "M1\nM2\n" is expected.
		writer.write("M1\nM2");
		writer.close();
		startWithDevice();
		FragmentWrite.buttonFile.performClick();
		assertEquals(View.VISIBLE, FragmentWrite.buttonUpload.getVisibility());
		// Given without ".txt", since read adds it.
		FragmentWrite.etFilePath.setText(folder.getRoot() + "/script");
		FragmentWrite.buttonUpload.performClick();
		// A successful upload hides the path box; the failed upload below leaves it visible.
		assertEquals(View.INVISIBLE, FragmentWrite.etFilePath.getVisibility());
		FragmentWrite.writeBtn.performClick();
		assertEquals("M1\nM2\n", sent());
	}

	@Test
	public void uploadOfMissingFileToastsAndClearsWriteBox() {
		// No device is registered, as the upload path needs no connection.
		start(null);
		FragmentWrite.etWrite.setText("old");
		FragmentWrite.buttonFile.performClick();
		FragmentWrite.etFilePath.setText(folder.getRoot() + "/absent");
		FragmentWrite.buttonUpload.performClick();
		assertEquals("File not Found", ShadowToast.getTextOfLatestToast());
		// A failed upload empties the write box instead of keeping the old text.
		assertEquals("", FragmentWrite.etWrite.getText().toString());
		assertEquals(View.VISIBLE, FragmentWrite.etFilePath.getVisibility());
	}
}
