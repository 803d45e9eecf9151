/*
 * Drives the plugin the way the framework and the game would, and prints every callback the
 * framework listener receives. The listener is installed before init so that init's own results
 * are printed too. The stub SDK calls back on the calling thread, so loginMode2 has already stored
 * loginData when the GameData is built. That GameData is then passed to pay, logout and exit.
 */
package com.mellerel.forbaidu;

import android.app.Activity;

import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.data.GameData;
import com.youzu.su.platform.utils.BasePlugin;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 示例：做框架和游戏的那部分，加载插件并打印每个结果（mvn -q test -Dtest=PluginExample）
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
	private String loginData;

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CallBackListenerManager.getInstance().setListener((name, values) -> {
			System.out.println(name + " " + Arrays.toString(values));
			if (name.equals("login")) {
				// For "login", values[0] is the message string. In PluginImplTest a successful
				// login message is JSON like {"uid":"..."}, which pay later reads for the uid.
				loginData = (String) values[0];
			}
		});
		BasePlugin plugin = PluginImpl.getInstance();
		plugin.init(activity);
		plugin.loginMode2(null);
		GameData gameData = new GameData("account-1", loginData);
		// An amount of 6 becomes cents=600 in the order, as PluginImplTest.pay checks. Nothing
		// here resets BDGameSDK.payResultCode, so the stub's default of -31 makes the pay callback
		// report a failure.
		plugin.pay(6, "p1", "60元宝", "desc", "10", "元宝", "60元宝", "custom", 1, gameData);
		// Runs after login, so the stub answers with code 0 and authenticate state 0, which gives
		// flag false.
		plugin.callOtherFunction("queryLoginUser", "");
		plugin.logout(gameData);
		plugin.exit(gameData);
	}
}
