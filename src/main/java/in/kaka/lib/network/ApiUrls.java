/*
 * Holds the full URL of every server endpoint the app calls, each one a path appended to a single
 * root when the class is initialised. Callers read these static strings and pass them to request
 * objects; nothing here sends a request. Static fields are initialised in the order they are
 * written. Because root is not a compile-time constant, it must stay declared above the URL
 * fields; if it were moved below them, each URL would start with the text "null".
 */
package in.kaka.lib.network;

public class ApiUrls {

    /**
     * Every URL constant below is built from this root once, when the class loads, so changing it
     * at runtime has no effect on them. The system property kaka.api.root, when set before then,
     * points the app at another server.
     */
    private static final String root = System.getProperty("kaka.api.root", "https://v1.api.service.example"); // root of app apis


    private static String buildUrl(String url) {
        return root + url;
    }

    //===========登录流程===========//
    public static final String userSignIn = buildUrl("/User/UserSignIn"); // 用户登陆
    /**
     * Sign-out sits under /User like sign-in, while the SMS code request below sits under /Common.
     */
    public static final String signOut = buildUrl("/User/SignOut"); // 退出登陆
    public static final String sms = buildUrl("/Common/SMS"); //获取短信验证码
    /**
     * The two password-recovery steps are separate endpoints: the SMS code is sent first and the
     * new password is set afterwards.
     */
    public static final String findPasswordSendSms = buildUrl("/User/FindPassword_SendSMS"); //找回密码-发送短信验证码
    public static final String findPasswordSetNewPassword = buildUrl("/User/FindPassword_SetNewPassword"); //找回密码-设置新密码
    /**
     * Coupon use and the coupon list live under /Common, not /Trade, even though they belong to
     * the ordering flow.
     */
    public static final String useCoupon = buildUrl("/Common/UseCoupon");//优惠券使用
    public static final String coupons = buildUrl("/Common/Coupons");//用户优惠券列表
    public static final String appInfo = buildUrl("/Common/AppInfo");//app版本信息

    //===========通知=================//
    public static final String notificationList = buildUrl("/Notification/List");


    /**
     * Delete and Read share the /Notification prefix with the list endpoint above.
     */
    public static final String notificationDelete = buildUrl("/Notification/Delete");

    public static final String notificationRead = buildUrl("/Notification/Read");

    //===========教练流程==============//
    public static final String findTeachersByKeywords = buildUrl("/Teacher/FindTeachersByKeywords"); // 关键字搜索教练
    /**
     * Kept apart from the keyword search above because the paths differ, even though both search
     * teachers.
     */
    public static final String findTeachers = buildUrl("/Teacher/FindTeachers"); // 搜索教练
    public static final String lessonPrice = buildUrl("/Common/LessonPrice");
    public static final String trainingArea = buildUrl("/Common/TrainingArea");
    public static final String regionAll = buildUrl("/Common/RegionAll"); // 省、直辖市、城市、地址

    //===========评论==============//
    public static final String assessment = buildUrl("/Trade/Assessment"); //获取评论信息
    public static final String addAssessment = buildUrl("/Trade/AddAssessment"); //新增评论
    public static final String assessments = buildUrl("/Trade/Assessments"); //评论列表

    //===========我的专区==============//
    public static final String setTradePassword = buildUrl("/User/SetTradePassword");
    public static final String updateTradePassword = buildUrl("/User/UpdateTradePassword");
    public static final String updatePassword = buildUrl("/User/UpdatePassword");
    public static final String userInfo = buildUrl("/User/UserInfo"); //获取用户信息
    /**
     * The field name drops the "Get" prefix that the path carries; teacherWorkPlan and
     * shareTeacherInfo do the same.
     */
    public static final String teacherInfo = buildUrl("/Teacher/GetTeacherInfo"); //获取教练信息
    public static final String setUserInfo = buildUrl("/User/SetUserInfo"); //设置用户信息
    public static final String teacherWorkPlan = buildUrl("/Teacher/GetTeacherWorkPlan");
    public static final String fundRecords = buildUrl("/Trade/FundRecords");

    //=================下单========================//
    public static final String addCouponsToStudent = buildUrl("/Teacher/AddCouponsToStudent");
    public static final String createTradeOrder = buildUrl("/Trade/CreateTradeOrder");
    public static final String createPaymentOrder = buildUrl("/Trade/CreatePaymentOrder");
    public static final String confirmTradeOrder = buildUrl("/Trade/ConfirmTradeOrder");
    /**
     * Registration inside the trade flow, under /Trade, not the /User account endpoints.
     */
    public static final String tradeRegister = buildUrl("/Trade/Register");

    //=================订单========================//
    public static final String tradeOrderDetails = buildUrl("/Trade/TradeOrderDetails");
    public static final String teacherTradeOrders = buildUrl("/Trade/TeacherTradeOrders");
    public static final String tradeOrders = buildUrl("/Trade/TradeOrders");
    public static final String cancelTradeOrder = buildUrl("/Trade/CancelTradeOrder");


    //==================照片===========//
    public static final String uploadImg = buildUrl("/Common/UploadImg"); //上传照片
    public static final String addUserPhoto = buildUrl("/User/AddUserPhoto"); //保存用户照片信息


    //===================中介=============//
    public static final String agentSignIn = buildUrl("/User/AgentSignIn"); //中介登陆
    public static final String agentFunds = buildUrl("/Agent/Funds");// 中介收益
    public static final String agentTeacherFunds = buildUrl("/Agent/TeacherFunds");// 教练收益
    public static final String agentSignUp = buildUrl("/User/AgentSignUp"); //中介注册
    public static final String settlement = buildUrl("/Trade/Settlement"); //申请提现
    public static final String settlementList = buildUrl("/Trade/SettlementList"); //提现记录

    /**
     * The setter pairs with teacherWorkPlan above but is declared apart from it.
     */
    public static final String setTeacherWorkPlan = buildUrl("/Teacher/SetTeacherWorkPlan");//设置工作标识
    public static final String registerDevice = buildUrl("/User/RegisterDevice");
    public static final String encrypt = buildUrl("/Common/Encrypt");

    public static final String agentAddTeacher = buildUrl("/Agent/AgentAddTeacher");//新建教练

    public static final String addStudent = buildUrl("/Teacher/AddStudent"); //教练提交学生信息
    public static final String deleteStudent = buildUrl("/Teacher/DeleteStudent"); //教练删除学生信息
    public static final String students = buildUrl("/Teacher/Students"); //教练学生信息列表

    public static final String activity = buildUrl("/Common/Activity");//在线活动
    public static final String feedback = buildUrl("/Common/Feedback");//反馈


    /**
     * The path is GetShareTeacherInfo under /Common, not under /Teacher like teacherInfo.
     */
    public static final String shareTeacherInfo = buildUrl("/Common/GetShareTeacherInfo");//分享教练
}
