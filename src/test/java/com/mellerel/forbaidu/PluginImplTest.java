/*
 * Drives the plugin through the framework's BasePlugin and checks each callback the framework
 * listener records. Before a call, a test sets the stub SDK's static result codes; after it, the
 * test fires the listeners the stub has stored. The stub answers on the calling thread, so each
 * callback is already in results when the plugin call returns. The stub's static fields keep their
 * values between tests, which is why setUp resets them and runs init again. Messages are checked
 * in the shape "text|code|resultDesc为desc", where desc is the text the stub passed to its
 * callback.
 */
package com.mellerel.forbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.data.SdkConfig;
import com.youzu.su.platform.utils.BasePlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 经框架的BasePlugin驱动插件的各项工作
 */
@RunWith(RobolectricTestRunner.class)
public class PluginImplTest {
	/**
	 * Each entry is one callback: its name first, then the values the plugin passed, in order.
	 */
	private final List<List<Object>> results = new ArrayList<>();
	/**
	 * This same instance is used across every test. Tests such as loginRules depend on the
	 * listener registration it remembers.
	 */
	private final BasePlugin plugin = PluginImpl.getInstance();
	private Activity activity;

	@Before
	public void setUp() {
		BDGameSDK.loginResultCode = 0;
		BDGameSDK.payResultCode = -31;
		BDGameSDK.authenticateState = 0;
		// Clears the setting an earlier initRules run may have left, so init() can assert null.
		BDGameSDK.oldDKSetting = null;
		// Clears the stub uid and token, so every test starts logged out. queryLoginUserRules
		// relies on this.
		BDGameSDK.logout();
		CallBackListenerManager.getInstance().setListener((name, values) -> {
			List<Object> result = new ArrayList<>(Arrays.asList(values));
			result.add(0, name);
			results.add(result);
		});
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		plugin.init(activity);
		// Discards init's own callbacks, so each test sees only what it triggers.
		results.clear();
	}

	private static List<Object> result(Object... values) {
		return Arrays.asList(values);
	}

	/**
	 * Throws IndexOutOfBoundsException if no callback was recorded.
	 */
	private List<Object> last() {
		return results.get(results.size() - 1);
	}

	@Test
	public void init() {
		// A second init after setUp's init still reports both callbacks. The shipped config yields
		// appid 10001 and landscape, and checkVersion adds a type value of 102.
		plugin.init(activity);
		assertEquals(Arrays.asList(
				result("init", "init success|0|resultDesc为appid=10001,orientation=LANDSCAPE", Code.SUCCESS),
				result("checkVersion", "无更新接口", Code.SUCCESS, 102)), results);
		assertNull(BDGameSDK.oldDKSetting);
	}

	/** appkey为空则初始化失败；非"0"为竖屏；多酷两项都有才设置 */
	@Test
	public void initRules() {
		// The stub caches this map and returns the same object, so edits here change the config
		// the plugin reads during init. The copy taken next is put back in the finally block.
		Map<String, String> config = SdkConfig.getInstance().getMapByName("com.mellerel.forbaidu.PluginImpl");
		Map<String, String> shipped = new HashMap<>(config);
		try {
			config.put("appkey", "");
			config.put("orientation", "1");
			config.put("dkappid", "dk1");
			config.put("dkappkey", "dkkey");
			plugin.init(activity);
			// An empty appkey makes the stub answer -10, so only the init callback appears and
			// checkVersion is not reported.
			assertEquals(Arrays.asList(result("init",
					"init failed|-10|resultDesc为appid=10001,orientation=PORTRAIT", Code.INIT_FAILURE)), results);
			// The stub joins the two values as appId|appKey.
			assertEquals("dk1|dkkey", BDGameSDK.oldDKSetting);
		} finally {
			config.putAll(shipped);
		}
	}

	@Test
	public void login() {
		plugin.loginMode2(null);
		// The uid is the random one the stub made for this login, so it is read back rather than
		// fixed.
		assertEquals(result("login", "{\"uid\":\"" + BDGameSDK.getLoginUid() + "\"}", Code.SUCCESS), last());
		assertTrue(BDGameSDK.floatViewShown);
		assertNotNull(BDGameSDK.changeAccountListener);
		assertNotNull(BDGameSDK.sessionInvalidListener);
	}

	/** 监听只注册一次；-20为取消，其他为失败 */
	@Test
	public void loginRules() {
		plugin.loginMode2(null);
		IResponse<Void> listener = BDGameSDK.changeAccountListener;
		// After the first login, the field is cleared and login runs again; it stays null, so the
		// second login registered no new listener.
		BDGameSDK.changeAccountListener = null;
		plugin.loginMode2(null);
		assertNull(BDGameSDK.changeAccountListener);
		// Puts the listener back before the result-code checks.
		BDGameSDK.changeAccountListener = listener;
		// With a nonzero code the stub keeps the previous uid and only passes the code through;
		// the test then checks the code the plugin maps it to.
		BDGameSDK.loginResultCode = -20;
		plugin.loginMode2(null);
		assertEquals(Code.LOGIN_CANCEL, last().get(2));
		BDGameSDK.loginResultCode = -21;
		plugin.loginMode2(null);
		assertEquals(Code.LOGIN_FAILURE, last().get(2));
	}

	@Test
	public void changeAccount() {
		plugin.loginMode2(null);
		results.clear();
		// Code 0 from the float view first reports a logout with type 110. The last callback then
		// carries SUCCESS and the float view is shown again.
		BDGameSDK.changeAccountListener.onResponse(0, "", null);
		assertEquals(result("logout", "悬浮窗注销成功", Code.SUCCESS, 110), results.get(0));
		assertEquals(Code.SUCCESS, last().get(2));
		assertTrue(BDGameSDK.floatViewShown);
		results.clear();
		// Code -20 produces no callback at all.
		BDGameSDK.changeAccountListener.onResponse(-20, "", null);
		assertTrue(results.isEmpty());
		// Any other code, such as -1, reports exactly one logout with type 110.
		BDGameSDK.changeAccountListener.onResponse(-1, "", null);
		assertEquals(Arrays.asList(result("logout", "logout success", Code.SUCCESS, 110)), results);
	}

	@Test
	public void sessionInvalid() {
		plugin.loginMode2(null);
		results.clear();
		// A nonzero code is ignored.
		BDGameSDK.sessionInvalidListener.onResponse(-1, "", null);
		assertTrue(results.isEmpty());
		// Code 0 reports a logout with type 109 that carries the stub's desc, and closes the float
		// view.
		BDGameSDK.sessionInvalidListener.onResponse(0, "expired", null);
		assertEquals(result("logout", "session失效，请重新登录|0|resultDesc为expired", Code.SUCCESS, 109), last());
		assertFalse(BDGameSDK.floatViewShown);
	}

	@Test
	public void logout() {
		plugin.loginMode2(null);
		plugin.logout(null);
		assertEquals(result("logout", "logout success", Code.SUCCESS, 109), last());
		assertFalse(BDGameSDK.isLogined());
		assertFalse(BDGameSDK.floatViewShown);
		// getLogoutType returns 114, even though the logout callback carries 109.
		assertEquals(114, plugin.getLogoutType());
	}

	@Test
	public void pay() {
		plugin.loginMode2(null);
		// The login message, which holds the uid JSON, becomes the GameData login data.
		GameData gameData = new GameData("account-1", (String) last().get(1));
		plugin.pay(6, "p1", "元宝", "", "", "", "", "", 1, gameData);
		String msg = (String) last().get(1);
		// The serial is a fresh random order id, so only the prefix and suffix are compared. The
		// text after resultDesc为 is the stub's "pay " plus PayOrderInfo.toString(). Amount 6
		// appears as cents=600.
		assertTrue(msg, msg.startsWith("支付失败|-31|resultDesc为pay serial="));
		assertTrue(msg, msg.endsWith(",cents=600,cpUid=" + BDGameSDK.getLoginUid()));
		assertEquals(Code.PAY_FAILURE, last().get(2));
	}

	/** 登录数据无uid时用accountId；其他支付结果码 */
	@Test
	public void payRules() {
		// The login data has no uid, so cpUid is expected to fall back to the accountId,
		// account-1.
		GameData gameData = new GameData("account-1", "{}");
		// Each row pairs a stub pay code with the framework code the plugin should report. -99
		// stands for any code not otherwise listed.
		int[][] codes = { { 0, Code.SUCCESS }, { -30, Code.PAY_CANCEL }, { -32, Code.PAY_RESULT_UNKNOW },
				{ -99, Code.PAY_UNKNOM } };
		for (int[] code : codes) {
			BDGameSDK.payResultCode = code[0];
			plugin.pay(1, "p1", "元宝", "", "", "", "", "", 1, gameData);
			assertTrue(last().get(1).toString().endsWith(",cpUid=account-1"));
			assertEquals(code[1], last().get(2));
		}
	}

	@Test
	public void exit() {
		plugin.exit(null);
		// The exit callback carries only a message and 103.
		assertEquals(result("exit", "has exit page", 103), last());
	}

	@Test
	public void lifecycle() {
		BDGameSDK.resumed = BDGameSDK.paused = null;
		// With no activity set, resume and pause do not reach the stub, so both fields stay null.
		plugin.setActivity(null);
		plugin.onResumeGame(null);
		plugin.onPauseGame(null);
		assertNull(BDGameSDK.resumed);
		assertNull(BDGameSDK.paused);
		plugin.setActivity(activity);
		plugin.onResumeGame(null);
		plugin.onPauseGame(null);
		assertSame(activity, BDGameSDK.resumed);
		assertSame(activity, BDGameSDK.paused);
		// The float view is shown again before each call, so that call alone is what closes it.
		BDGameSDK.showFloatView(activity);
		plugin.onExitGame(null);
		assertFalse(BDGameSDK.floatViewShown);
		BDGameSDK.showFloatView(activity);
		plugin.onDestroy();
		assertFalse(BDGameSDK.floatViewShown);
	}

	@Test
	public void queryLoginUser() throws Exception {
		plugin.loginMode2(null);
		// Index = stub authenticate state. Only state 2 yields flag "true"; every state reports
		// SUCCESS.
		String[] flags = { "false", "false", "true" };
		for (int state = 0; state < flags.length; state++) {
			BDGameSDK.authenticateState = state;
			plugin.callOtherFunction("queryLoginUser", "");
			assertEquals(Code.SUCCESS, last().get(2));
			assertEquals(flags[state], new JSONObject((String) last().get(1)).getString("flag"));
		}
	}

	/** 查询失败为OTHER_FAILURE；其他功能名无结果 */
	@Test
	public void queryLoginUserRules() {
		// setUp left the stub logged out, so the stub answers -1. The plugin reports OTHER_FAILURE
		// with flag false.
		plugin.callOtherFunction("queryLoginUser", "");
		assertEquals(Arrays.asList(result("queryLoginUser", "{\"flag\":false}", Code.OTHER_FAILURE)), results);
		plugin.callOtherFunction("other", "");
		// An unknown function name adds no callback, so the count stays at the single query
		// result.
		assertEquals(1, results.size());
	}
}
