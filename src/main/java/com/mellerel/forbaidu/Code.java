package com.mellerel.forbaidu;

/**
 * 返回码值管理（不可冲突）
 */
public class Code {
    /**
     * 基础码
     */
    private static final int BASE_CODE = -10000;
    /**
     * 成功
     */
    public static final int SUCCESS = 1;
    /**
     * 初始化或更新工作未知错误
     */
    public static final int INIT_UNKNOM = BASE_CODE - 11;
    /**
     * 版本检测失败
     */
    public static final int CHECK_VERISON_FAILURE = BASE_CODE - 1;
    /**
     * 初始化异常
     */
    public static final int INIT_EXCEPTION = BASE_CODE - 12;
    /**
     * SDK初始化失败
     */
    public static final int INIT_FAILURE = BASE_CODE - 14;
    
    /**
     * SDK登录未知异常
     */
    public static final int LOGIN_UNKNOM = BASE_CODE - 101;

    /**
     * SDK登录异常
     */
    public static final int LOGIN_EXCEPTION = BASE_CODE - 102;
    /**
     * SDK登录失败
     */

    public static final int LOGIN_FAILURE = BASE_CODE - 104;
    /**
     * 登陆取消
     */
    public static final int LOGIN_CANCEL = BASE_CODE - 105;
    /**
     * 校验json为空
     */
    public static final int LOGIN_VERIFY_JSON_EMPTY = BASE_CODE - 106;
    /**
     * 校验token为空
     */
    public static final int LOGIN_VERIFY_TOKEN_EMPTY = BASE_CODE - 107;
    
    /**
     * SDK支付未知异常
     */
    public static final int PAY_UNKNOM = BASE_CODE - 201;
    /**
     * SDK支付异常
     */

    public static final int PAY_EXCEPTION = BASE_CODE - 202;
    /**
     * SDK支付失败
     */
    public static final int PAY_FAILURE = BASE_CODE - 204;
    /**
     * SDK支付json体异常
     */
    public static final int PAY_JSON_ERROR = BASE_CODE - 205;
    /**
     * SDK支付取消
     */
    public static final int PAY_CANCEL = BASE_CODE - 206;
    /**
     * 支付请求已经提交，但是结果未知
     */
    public static final int PAY_RESULT_UNKNOW = BASE_CODE - 207;


    /**
     * 退出SDK未知异常
     */
    public static final int LOGOUT_UNKNOM = BASE_CODE - 301;
    /**
     * SDK退出异常
     */

    public static final int LOGOUT_EXCEPTION = BASE_CODE - 302;
    /**
     * SDK退出失败
     */
    public static final int LOGOUT_FAILURE = BASE_CODE - 304;
    /**
     * 退出SDK取消
     */
    public static final int LOGOUT_CANCEL = BASE_CODE - 305;


    /**
     * 其他失败
     */
    public static final int OTHER_FAILURE = BASE_CODE - 401;
    
}
