/*
 * Holds the app's shared constants: request and result codes, flag strings, page size, third-party
 * app identifiers and server endpoint URLs. Almost every URL is a compile-time constant made by
 * joining PROTOCOL, HOST, APP and an index.php query that names an act and usually an op. Editing
 * HOST or APP therefore moves them all, but classes reading these constants inline the values and
 * must be recompiled to see the change. The cache directory paths are different: a static
 * initializer computes them once, when the class first loads, from the external storage state at
 * that moment.
 */
package com.garlalor.shop.common;

import android.os.Environment;

/**
 * Declared final and holding only static members, so no per-instance state exists anywhere here.
 */
public final class Constants {

	private Constants() {
		// Forbidden being instantiated.
	}

	// 添加卡请求码
	public static final int ADDCARD_REQUEST = 1;
	public static final int ADDCARD_RESULT = 2;
	// 编辑卡请求码
	public static final int EDITORCARD_REQUEST = 3;
	public static final int EDITORCARD_RESULT = 4;
	public static final int SELECT_INVOICE = 4;
	public static final int ADD_ADDRESS_SUCC = 5;
	public static final int SELECT_ADDRESS = 6;
	// 每页条数
	public static final int PAGESIZE = 10;

	// 登陆成功字段
	public final static String LOGIN_SUCCESS_URL = "2";
	// 跳转到“购物车”界面标志字段
	public final static String SHOW_CART_URL = "3";
	// 跳转到主页标识
	public final static String SHOW_HOME_URL = "9";
	// 我的消息更新界面 标志
	public final static String IM_UPDATA_UI = "10";
	// 我的消息好友列表界面更新标志
	public final static String IM_FRIENDS_LIST_UPDATA_UI = "11";
	// 购物车支付成功标志
	public final static String PAYMENT_SUCCESS = "7";
	// 虚拟订单支付成功标志
	public final static String VPAYMENT_SUCCESS = "8";
	// 启动页
	public final static String SYSTEM_INIT_FILE_NAME = "sysini";

	// VEHICLE 当前的域名
	public static final String HOST = "mall.shop.example";
	// VEHICLE 当前的协议
	public static final String PROTOCOL = "https://";
	// VEHICLE 当前的端口号url
	public static final String PORT = "80";
	// VEHICLE APP_ID 填移动应用(APP)的AppId
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	// 信浪微博 移动应用(APP)的AppKey
	public static final String XINLANG_APP_KEY = "YOUR_WEIBO_APP_KEY";
	// 信浪微博 移动应用(APP)的网址
	public static final String XINLANG_APP_URL = "http://www.sina.com";

	/**
	 * Path segment placed between the host and index.php in nearly every URL below; URL_HELP and
	 * URL_PASSWORD spell out their own paths, so changing APP does not move them.
	 */
	public static final String APP = "/mobile";

	// VEHICLE 根据当前域名获取上下文
	public static final String URL_CONTEXTPATH = PROTOCOL + HOST + APP + "/index.php?";
	// 个人中心获取网络数据地址
	public static final String URL_MYSTOIRE = PROTOCOL + HOST + APP + "/index.php?act=member_index";
	// 商场地址
	public static final String URL_SHOPPING = PROTOCOL + HOST + APP + "/index.php?act=shangchang";
	// 获取商品列表地址
	public static final String URL_SHOPPINGCONTENT = PROTOCOL + HOST + APP + "/index.php?act=shangchang&op=detail";
	// 获取分类地址
	public static final String URL_GETSHOPPING = PROTOCOL + HOST + APP + "/index.php?act=shangchang&op=brand_page";
	// 我的签到地址
	public static final String URL_QD = PROTOCOL + HOST + APP + "/index.php?act=member_index&op=set_qd";
	// 签到抽奖地址
	public static final String URL_CXQD = PROTOCOL + HOST + APP + "/index.php?act=member_index&op=qd";
	// 注册登录的注册地址
	public static final String URL_REGISTER = PROTOCOL + HOST + APP + "/index.php?act=login&op=register";

	/**
	 * Shares act=member_jetong with the three card URLs below and differs only in its op. Every
	 * URL here already carries a query string, so extra parameters must be appended after an &
	 * rather than a ?.
	 */
	public static final String URL_ADD_MYCARD = PROTOCOL + HOST + APP + "/index.php?act=member_jetong&op=edit";
	// 我的积通卡地址
	public static final String URL_MYCARDLIST = PROTOCOL + HOST + APP + "/index.php?act=member_jetong&op=list";
	// 我的每一次消费记录
	public static final String URL_QUERY_MYCARD = PROTOCOL + HOST + APP + "/index.php?act=member_jetong&op=history";
	// 我的积通卡删除地址
	public static final String URL_DELETE_MYCARD = PROTOCOL + HOST + APP + "/index.php?act=member_jetong&op=drop";

	// 消费卷列表地址(固定)
	public static final String URL_GOUW = PROTOCOL + HOST + APP + "/index.php?act=member_voucher&op=voucher_all";
	// 消费卷列表地址(可用 ，针对于每个)
	public static final String URL_VOUCHER = PROTOCOL + HOST + APP + "/index.php?act=member_voucher&op=voucher_list";

	// 支付方式列表
	public static final String URL_ORDER_PAYMENT_LIST = PROTOCOL + HOST + APP + "/index.php?act=member_payment&op=payment_list";
	// 关闭订单
	public static final String URL_ORDER_CANCEL = PROTOCOL + HOST + APP + "/index.php?act=member_order&op=order_cancel";
	// 确定收获
	public static final String URL_ORDER_RECEIVE = PROTOCOL + HOST + APP + "/index.php?act=member_order&op=order_receive";
	// 查看物流信息
	public static final String URL_QUERY_DELIVER = PROTOCOL + HOST + APP + "/index.php?act=member_order&op=search_deliver";
	// 找回密码url
	public static final String URL_PASSWORD = PROTOCOL + HOST + "/wap/tmpl/member/app_find_password.html";
	// 生成订单路径
	public static final String URL_BUY_STEP2 = PROTOCOL + HOST + APP + "/index.php?act=member_buy&op=buy_step2";
	// 新版本的地址
	public static final String URL_VERSION_UPDATE = PROTOCOL + HOST + APP + "/index.php?act=index&op=apk_version";
	// 根据订单获取支付的url地址
	public static final String URL_ORDER_PAYMENT = PROTOCOL + HOST + APP + "/index.php?act=member_payment&op=pay";
	// 购物车第一步提交url
	public static final String URL_BUY_STEP1 = PROTOCOL + HOST + APP + "/index.php?act=member_buy&op=buy_step1";
	// 改变收货地址url
	public static final String URL_UPDATE_ADDRESS = PROTOCOL + HOST + APP + "/index.php?act=member_buy&op=change_address";
	// 获取预存款支付keyurl
	public static final String URL_CHECK_PASSWORD = PROTOCOL + HOST + APP + "/index.php?act=member_buy&op=check_password";
	// 商城---特色页面
	public static final String URL_SPECIAL = PROTOCOL + HOST + APP + "/index.php?act=index&op=special";
	// 商城---活动页面
	public static final String URL_HOME = PROTOCOL + HOST + APP + "/index.php?act=index&op=index";
	// 关于我们帮助地址
	public static final String URL_HELP = PROTOCOL + HOST + "/mobile/help.html";
	// 消息地址
	public static final String URL_MEMBER_CHAT = PROTOCOL + HOST + APP + "/index.php?act=member_chat&op=get_node_info&key=";

	/**
	 * Built independently of PROTOCOL and HOST, with its own scheme and an explicit port, so
	 * changing those fields leaves the IM server address untouched.
	 */
	public static final String IM_HOST = "http://im.shop.example:8095";
	
	/**
	 * URL_MEMBER_CHAT_GET_USER_INFO and URL_IM_MEMBER_INFO below hold the same string as separate
	 * constants, so editing one leaves the other unchanged.
	 */
	public static final String URL_MEMBER_CHAT_GET_USER_INFO = PROTOCOL + HOST + APP + "/index.php?act=member_chat&op=get_info";
	/**
	 * These chat endpoints share act=member_chat with URL_MEMBER_CHAT above but stop after op, so
	 * unlike that field they carry no trailing key= for a value to be appended to.
	 */
	public static final String URL_MEMBER_CHAT_GET_USER_LIST = PROTOCOL + HOST + APP + "/index.php?act=member_chat&op=get_user_list";
	public static final String URL_MEMBER_CHAT_GET_LOG_INFO = PROTOCOL + HOST + APP + "/index.php?act=member_chat&op=get_chat_log";
	public static final String URL_MEMBER_CHAT_SEND_MSG = PROTOCOL + HOST + APP + "/index.php?act=member_chat&op=send_msg";
	// 会员信息
	public static final String URL_IM_MEMBER_INFO = PROTOCOL + HOST + APP + "/index.php?act=member_chat&op=get_info";
	// 删除好友
	public static final String URL_IM_FRIENDS_DELETE = PROTOCOL + HOST + APP + "/index.php?act=member_snsfriend&op=friend_del";

	// 积源
	public static final String URL_jingyuan = PROTOCOL + HOST + APP + "/index.php?act=store&op=store_list";
	/**
	 * Public and not final, yet set only in the static block below; the three derived directory
	 * fields copy its value at class load, so assigning CACHE_DIR later leaves them pointing at
	 * the old location.
	 */
	public static String CACHE_DIR;
	public static final String CACHE_DIR_SMILEY;
	public static final String CACHE_DIR_IMAGE;
	public static final String CACHE_DIR_UPLOADING_IMG;
	// sd卡路径
	static {
		// External storage is chosen only when its state is exactly MEDIA_MOUNTED, meaning mounted
		// with read and write access; a read-only or removed card takes the else branch.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ShopNC/";
		} else {
			// Falls back to a folder under the directory returned by
			// Environment.getRootDirectory(); both branches end the path with the same ShopNC
			// folder and a trailing slash.
			CACHE_DIR = Environment.getRootDirectory().getAbsolutePath() + "/ShopNC/";
		}
		// The subdirectory paths are assigned here rather than in field initializers because
		// CACHE_DIR is known only after the branch above has run. As a result these three are not
		// compile-time constants and are not inlined into other classes.
		CACHE_DIR_SMILEY = CACHE_DIR + "/smiley";
		CACHE_DIR_IMAGE = CACHE_DIR + "/pic";
		CACHE_DIR_UPLOADING_IMG = CACHE_DIR + "/uploading_img";
	}
	//汇购物---店铺（新）
	public static final String URL_STORE_INFO = PROTOCOL + HOST + APP + "/index.php?act=store&op=store_info";

	//汇购物---团购（新）
	public static final String URL_TUANGOULIEBIAO = PROTOCOL + HOST + APP + "/index.php?act=groupbuy";

	//汇购物---订单（新）
	public static final String URL_DP = PROTOCOL + HOST + APP + "/index.php?act=store&op=store_list";
	// 店铺分类
	public static final String URL_DPFL = PROTOCOL + HOST + APP + "/index.php?act=store&op=store_class_nonum";
	/**
	 * Appends to URL_CONTEXTPATH, which already ends in index.php?, so the result equals PROTOCOL
	 * + HOST + APP + "/index.php?act=member_order&op=order_list", the same shape as the URLs
	 * spelled out in full.
	 */
	public static final String URL_ORDER_LIST = URL_CONTEXTPATH + "act=member_order&op=order_list";

	// 汇购物 - 标识
	public static final String URL_LOGIN = PROTOCOL + HOST + APP + "/index.php?act=login";// 登录
	public static final String URL_INVOICE_LIST = PROTOCOL + HOST + APP + "/index.php?act=member_invoice&op=invoice_list";// 常用发票列表

	/** ********************购买******************* */
	public static final String URL_ADD_CART = URL_CONTEXTPATH + "act=member_cart&op=cart_add"; // 添加到购物车

	/**
	 * Built from URL_CONTEXTPATH like URL_ADD_CART, so both resolve to PROTOCOL + HOST + APP +
	 * "/index.php?act=member_cart&op=...", matching URL_CART_EDIT_QUANTITY and URL_CART_DETELE,
	 * which write the prefix out.
	 */
	public static final String URL_CART_LIST = URL_CONTEXTPATH + "act=member_cart&op=cart_list"; // 购物车列表

	/**
	 * The three act=connect endpoints here differ only in their op value and share the same prefix
	 * as the rest of the file.
	 */
	public static final String URL_PHONE = PROTOCOL + HOST + APP + "/index.php?act=connect&op=get_sms_captcha";

	public static final String URL_CHECK = PROTOCOL + HOST + APP + "/index.php?act=connect&op=check_sms_captcha";

	public static final String URL_SETTINGPW = PROTOCOL + HOST + APP + "/index.php?act=connect&op=sms_register";

	/**
	 * Names only an act with no op parameter, as URL_TUANGOULIEBIAO does with act=groupbuy.
	 */
	public static final String URL_GOODSCLASS = PROTOCOL + HOST + APP + "/index.php?act=goods_class";

	public static final String URL_BRAND = PROTOCOL + HOST + APP + "/index.php?act=brand&op=recommend_list";

	public static final String URL_GOODSLIST = PROTOCOL + HOST + APP + "/index.php?act=goods&op=goods_list";

	// 店铺首页地址
	public static final String URL_STORE_GOODS_CLASS = PROTOCOL + HOST + APP + "/index.php?act=store&op=store_goods_class";
	// 店铺列表地址
	public static final String URL_STORE_GOODS_LIST = PROTOCOL + HOST + APP + "/index.php?act=store&op=store_goods";
	// 商品详细描述
	public final static String URL_GOODS_DETAILS_WEB = PROTOCOL + HOST + APP + "/index.php?act=goods&op=goods_body";
	// 商品详细
	public final static String URL_GOODSDETAILS = PROTOCOL + HOST + APP + "/index.php?act=goods&op=goods_detail";
	// 意见反馈
	public static final String URL_FEEDBACK_ADD = PROTOCOL + HOST + APP + "/index.php?act=member_feedback&op=feedback_add";
	// 退出登录
	public static final String URL_LOGIN_OUT = PROTOCOL + HOST + APP + "/index.php?act=logout";
	// 地址列表
	public final static String URL_ADDRESS_LIST = PROTOCOL + HOST + APP + "/index.php?act=member_address&op=address_list";
	// 地址详情
	public final static String URL_ADDRESS_DETAILS = PROTOCOL + HOST + APP + "/index.php?act=member_address&op=address_info";
	// 删除快递地址
	public final static String URL_ADDRESS_DETELE = PROTOCOL + HOST + APP + "/index.php?act=member_address&op=address_del";
	// 地区列表
	public final static String URL_GET_CITY = PROTOCOL + HOST + APP + "/index.php?act=member_address&op=area_list";;
	// 添加物流地址
	public final static String URL_ADDRESS_ADD = PROTOCOL + HOST + APP + "/index.php?act=member_address&op=address_add";
	// 编辑物流地址
	public final static String URL_ADDRESS_EDIT = PROTOCOL + HOST + APP + "/index.php?act=member_address&op=address_edit";
	// 添加收藏商品
	public static final String URL_ADD_FAVORITES = PROTOCOL + HOST + APP + "/index.php?act=member_favorites&op=favorites_add";
	// 收藏商品列表
	public static final String URL_FAVORITES_LIST = PROTOCOL + HOST + APP + "/index.php?act=member_favorites&op=favorites_list";
	// 删除收藏商品
	public static final String URL_FAVORITES_DELETE = PROTOCOL + HOST + APP + "/index.php?act=member_favorites&op=favorites_del";
	// 商品收藏
	public static final String URL_ADD_FAV = PROTOCOL + HOST + APP + "/index.php?act=member_favorites&op=favorites_add";
	// 删除收藏商品
	public static final String URL_DELETE_FAV = PROTOCOL + HOST + APP + "/index.php?act=member_favorites&op=favorites_del";
	// 获取收藏店铺数据
	public static final String URL_STORE_FAV_LIST = PROTOCOL + HOST + APP + "/index.php?act=member_favorites_store&op=favorites_list";
	// 修改购物车数量
	public static final String URL_CART_EDIT_QUANTITY = PROTOCOL + HOST + APP + "/index.php?act=member_cart&op=cart_edit_quantity";
	// 添加收藏店铺
	public static final String URL_STORE_ADD_FAVORITES = PROTOCOL + HOST + APP + "/index.php?act=member_favorites_store&op=favorites_add";
	// 删除收藏店铺
	public static final String URL_STORE_DELETE = PROTOCOL + HOST + APP + "/index.php?act=member_favorites_store&op=favorites_del";
	// 删除购物车
	public final static String URL_CART_DETELE = PROTOCOL + HOST + APP + "/index.php?act=member_cart&op=cart_del";
	// 添加发票地址
	public final static String URL_INVOICE_ADD = PROTOCOL + HOST + APP + "/index.php?act=member_invoice&op=invoice_add";
	// 删除发票
	public final static String URL_INVOICE_DELETE = PROTOCOL + HOST + APP + "/index.php?act=member_invoice&op=invoice_del";
	// 选择发票内容列表
	public final static String URL_INVOICE_CONTEXT_LIST = PROTOCOL + HOST + APP + "/index.php?act=member_invoice&op=invoice_content_list";
	// 取消虚拟订单
	public final static String URL_MEMBER_VR_ORDER_CANCEL = PROTOCOL + HOST + APP + "/index.php?act=member_vr_order&op=order_cancel";
	// 支付虚拟订单reurl
	public final static String URL_VIRTUAL_ORDER_PAYMENT = PROTOCOL + HOST + APP + "/index.php?act=member_payment&op=vr_pay";

	// 积通卡 点击订单列表
	public final static String URL_MEMBER_VR_ORDER = PROTOCOL + HOST + APP + "/index.php?act=member_vr_order&op=order_list";
	// 积通卡 点击待消费列表
	public final static String URL_MEMBER_VR_ODER = PROTOCOL + HOST + APP + "/index.php?act=member_vr_order&op=indate_code_list";

	/**
	 * Step two of the act=member_vr_buy flow; URL_MEMBER_VR_BUY3 below is step three under the
	 * same act.
	 */
	public final static String URL_MEMBER_VR_BUY = PROTOCOL + HOST + APP + "/index.php?act=member_vr_buy&op=buy_step2";
	// 'wx_app_pay3'
	public final static String URL_MEMBER_WX_PAYMENT = PROTOCOL + HOST + APP + "/index.php?act=member_payment&op=wx_app_pay3";

	// 虚拟订单 第三步
	public final static String URL_MEMBER_VR_BUY3 = PROTOCOL + HOST + APP + "/index.php?act=member_vr_buy&op=buy_step3";

	/**
	 * Uses URL_CONTEXTPATH instead of spelling out the prefix, yet yields the same layout as
	 * URL_MEMBER_WX_PAYMENT above and differs only in op=wx_app_vr_pay3.
	 */
	public final static String URL_MEMBER_WX_VPAYMENT = URL_CONTEXTPATH + "act=member_payment&op=wx_app_vr_pay3";

	// 我的团购列表
	public final static String URL_MINEGROUP = PROTOCOL + HOST + APP + "/index.php?act=member_vr_order&op=groupbuy_list";

	// 兑换成功之后的跳转界面
	public final static String URL_GETGOUW = PROTOCOL + HOST + APP + "/index.php?act=member_voucher&op=voucherexchange";
}
