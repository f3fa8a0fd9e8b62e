#!/usr/bin/env python3
"""Generate the Java part's Android resources from the hand-kept R.java and the committed
view-binding classes (dev helper; its output under src/main/res is committed).

usage: python3 tools/gen-res.py [--libs target/aar/main-exploded]

Writes into src/main/res:
  layout/*.xml        one per databinding/*Binding.java (root, ids and view types from the
                      binding; nesting from the included bindings and the TREES table below),
                      plus the layouts code inflates without a binding (EXTRA_LAYOUTS)
  values/ids.xml attrs.xml colors.xml dimens.xml strings.xml arrays.xml styles.xml
  drawable/*.xml      solid shapes / selectors, mipmap-xxhdpi/*.png small solid-colour images
  xml/*.xml           FileProvider paths, network security config, backup rules
  values/aapt1_type_pins.xml + values/public.xml
public.xml pins every R.java entry whose resource exists (in src/main/res, e.g. raw/ written by
hand, or in a library's res under --libs), so that Debian's aapt 1 gives them R.java's numbers.
Types only libraries bring get one pinned dummy each at a type id R.java leaves free (aapt 1
aborts with 'First type is not attr!' otherwise). R.string agc_* (a vendor plugin's hashed
names) and the raw gudaservice_debug/release_config are not created.
"""
import glob, hashlib, os, re, struct, sys, zlib

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(BASE, 'src/main/java/com/garvaren/tripleader')
RES = os.path.join(BASE, 'src/main/res')
LIBS = os.path.join(BASE, 'target/aar/main-exploded')
if '--libs' in sys.argv:
    LIBS = os.path.abspath(sys.argv[sys.argv.index('--libs') + 1])
if not glob.glob(os.path.join(LIBS, '*/res-aapt1')):
    sys.exit('no exploded library res under %s: run the build (or tools/android-resources.sh) first, '
             'or pass --libs <dir of exploded AARs>' % LIBS)

# ---------------------------------------------------------------- R.java
RTEXT = open(os.path.join(JAVA, 'R.java')).read()
R = {}  # type -> [(name, id)]
for cls, body in re.findall(r'public static final class (\w+)\s*\{(.*?)\n    \}', RTEXT, re.S):
    if cls != 'styleable':
        R[cls] = [(n, int(v, 16)) for n, v in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', body)]
STYLEABLE = {}
for name, ids in re.findall(r'int\[\] (\w+)\s*=\s*\{([^}]*)\}', RTEXT):
    STYLEABLE[name] = [int(x) for x in ids.split(',') if x.strip()]
RNAMES = {t: {n for n, _ in v} for t, v in R.items()}

# ---------------------------------------------------------------- tables
# Texts of TextViews the code never sets and that would otherwise leave a screen without meaning,
# and of every Button (code may overwrite them). Keys: layout -> id -> text.
LABELS = {
    'activity_about_us': dict(appname='@string/app_name', two_bangding_phone_title_left='产品介绍',
                              left_title2='服务协议', left_title3='隐私政策', left_title4='版本更新'),
    'new_myfragment_layout': dict(two_bangding_phone_title_left='产品介绍', left_title2='服务协议',
                                  left_title3='隐私政策', left_title4='版本更新'),
    'activity_account': dict(phonexiugai_left_title='更换手机号', two_bangding_phone_title_left='修改密码',
                             LoginOut_left_title='退出登录', SMRZ_cell_title='实名认证', two_cell_title='注销账号'),
    'activity_car_renzheng_information': dict(title_miaoshu_1='请上传车辆照片', title_miaoshu_2='请上传车辆保单',
                                              tijiao_btn='提交'),
    'activity_carpingpai': dict(cancel_text='取消'),
    'activity_certification_ifno': dict(tijiao_btn='提交'),
    'activity_date_picker_file': dict(city_title='城市', title_tips_1='可接单日期', title_tips_2='停单日期',
                                      jiedan_ok_btn='接单', tingdan_ok_btn='停单', tingdan_cancel_btn='取消'),
    'activity_launch': dict(service_text='@string/app_name'),
    'activity_login': dict(login_btn='登录', getCode='获取验证码'),
    'activity_new_login': dict(login_btn='登录', getCode='获取验证码', left_select_title1='验证码登录', right_select_title1='密码登录',
                               zhuce_tips='未注册的手机号验证后将自动注册'),
    'activity_logout': dict(out_login='确认注销', tisp_phone_title='注销账号需验证绑定的手机号'),
    'activity_logout_next': dict(out_login='下一步', tisp_text_1='注销账号前请确认',
                                 tisp_text_2='账号注销后，账号内的所有信息将被清除且无法恢复',
                                 tisp_text_3='请确认账号内没有未完成的任务和订单'),
    'activity_my_bill': dict(total_title='总收入', title_text1='已结算', title_text2='未结算',
                             y_title_select='已结算', n_title_select='未结算', total_Price_text='0.00',
                             Y_price_text='0.00', N_price_text='0.00'),
    'activity_my_car_renzheng': dict(carpinpai_left='车辆品牌', carxinghao_left='车辆型号', next_btn='下一步',
                                     title_miaoshu_1='请上传行驶证照片'),
    'activity_my_home': dict(cell_title1='作品集'),
    'activity_my_info_seting': dict(infotijiao_btn='保存', two_left1_text='手机号', two_left2_text='个人简介'),
    'activity_my_seting': dict(cell_title1='账号与安全', cell_title2='关于我们', login_out_btn='退出登录'),
    'activity_new_my_info': dict(login_out_btn='退出登录', view_left_text1='姓名', view_left_text2='部门',
                                 view_left_text3='门店', view_left_text4='职位', view_left_text5='性别',
                                 view_left_text6='手机号'),
    'activity_password_xg': dict(tisp_text_1='修改密码', cell_title1='原密码', cell_title2='新密码',
                                 cell_title3='确认密码', tisp_pw_info1='密码长度为6-16位',
                                 tisp_pw_info2='需同时包含字母和数字', ok_btn='确定'),
    'activity_personal_profile': dict(length_title='0/200', tijiao_btn='提交'),
    'activity_replace_phone': dict(bangding_btn='绑定', top_text='更换后，下次登录请使用新手机号', getCode='获取验证码'),
    'activity_skill_certification': dict(LD_btn='领队', SY_btn='摄影', left_title_1='驾驶证', rightt_title_2='形象照',
                                         tijiao_btn='提交', title_miaoshu_1='请选择认证类型',
                                         title_miaoshu_2='请上传证件照片'),
    'activity_skill_certification_supply': dict(photo_title_miaoshu_1='上传照片作品', photo_title_miaoshu_2='最多上传9张',
                                                video_title_miaoshu_1='上传视频作品', video_title_miaoshu_2='最多上传3个',
                                                tijiao_btn='提交'),
    'activity_skill_list': dict(renzheng_btn='去认证'),
    'activity_zpj_manage': dict(shenhe_btn='提交审核', updateLoad_btn='上传', delete_btn='删除'),
    'activity_zs_certification_ifno': dict(cell_title1='姓名', cell_title2='身份证号'),
    'car_cell_item_layout': dict(lock_more='查看更多'),
    'certification_view_layout': dict(ID_certification='去实名认证'),
    'skill_certification_layout': dict(Skill_certification='去技能认证'),
    'date_tisp_dialog_layout': dict(login_title='确定提交所选日期吗？'),
    'del_msg_dialog_layout': dict(tongzhi_tisp='确定删除这条消息吗？'),
    'login_out_tisp_layout': dict(login_title='确定退出登录吗？'),
    'phone_xiugai_tisp_layout': dict(login_title='请先完善手机号信息', phone_tisp_ok_btn='确定'),
    'filter_view_layout': dict(dingdan_state_title='订单状态', paiche_state_title='派车状态',
                               paisiji_state_title='派司机状态', quche_store_title='取车门店',
                               huanche_store_title='还车门店', quche_title='取车时间', songche_title='还车时间',
                               ljxian1='至', ljxian2='至', quche_date_1='开始日期', quche_date_2='结束日期',
                               songche_date_1='开始日期', songche_date_2='结束日期'),
    'homefragmentlayout': dict(Title_Text='首页'),
    'info_topview_layout': dict(two_left_text1='头像', two_left_text2='昵称', two_left_text3='姓名',
                                two_left_text4='性别', two_left_text5='出生日期', son_text='男', girl_text='女'),
    'myfragmentlayout': dict(cell_title1='我的账单', cell_title2='我的车辆', cell_title3='设置',
                             my_bill_tisp='账单', my_skill_tisp='技能认证'),
    'new_homefrgment_layout': dict(dcl_title1='待处理订单', dcl_title2='待处理事务', saoma_title='扫码核销',
                                   saoma_title_one='扫一扫'),
    'new_order_fragment_layout': dict(cancel_text='取消'),
    'system_message_item_layout': dict(delete_title='删除'),
    'taskfragmentlayout': dict(search_btn='搜索'),
    'tisp_back_certifi_layout': dict(back_home_btn='返回首页'),
    'permissions_layout': dict(next_btn='下一步'),
    'jpush_demo_activity_push': dict(tv_top='JPush', tv_top_2='推送设置', tv_appKey='AppKey',
                                     tv_appKey_desc='应用标识', tv_id='RegistrationID', tv_notify='通知',
                                     tv_online='在线状态', tv_adv='高级设置'),
}
for lay in ('new_order_cell_layout0', 'new_order_cell_layout4'):
    LABELS[lay] = dict(jiaocheyanche_btn='交车验车', jujue_btn='拒绝', paiche_btn='派车', paisiji_btn='派司机',
                       querenorder_btn='确认订单', quxiao_btn='取消订单', shoucheyanche_btn='收车验车',
                       tongyi_btn='同意', tuikuan_btn='退款')
# button texts by id when a layout gives none (placeholder words)
BUTTONS = dict(login_out_btn_cancel='取消', login_out_btn_ok='确定', tijiao_btn='提交', next_btn='下一步',
               getCode='获取验证码', login_btn='登录', out_login='注销', back_home_btn='返回首页',
               ok_btn='确定', search_btn='搜索', text_state_Right='查看', text_state_Right_2='查看',
               ID_certification='去认证', Skill_certification='去认证', renzheng_btn='去认证',
               quche_date_1='开始日期', quche_date_2='结束日期', songche_date_1='开始日期', songche_date_2='结束日期')
HINTS = dict(phone_edit='请输入手机号', code_edit='请输入验证码', search_input='请输入关键字',
             filter_edit='请输入搜索内容', car_number_edit='请输入车牌号', Personal_Profile_edit='请输入个人简介',
             two_right_text2='请输入昵称', two_right_text3='请输入姓名', old_pw_edit1='请输入原密码',
             old_pw_edit2='请输入新密码', old_pw_edit3='请再次输入新密码', nameEdit='请输入真实姓名',
             IDcardEdit='请输入身份证号', AddressEdit='请输入住址', jianjie_title='请输入个人简介',
             yzm_edit='请输入核销码')
INPUT = dict(phone_edit='phone', code_edit='number', old_pw_edit1='textPassword', old_pw_edit2='textPassword',
             old_pw_edit3='textPassword', IDcardEdit='text', car_number_edit='text', yzm_edit='number')
# ImageView sources (mipmaps from R.java), by id
IMAGES = dict(
    image_jt1='my_right_jt', image_jt2='my_right_jt', image_jt3='my_right_jt', image_jt4='my_right_jt',
    right_jt='my_right_jt', right_jt_2='my_right_jt', right_jt_3='my_right_jt', LoginOut_right_jt='my_right_jt',
    phonexiugai_right_jt='my_right_jt', bangding_phone_jt='my_right_jt', jt_1='my_right_jt', jt_2='my_right_jt',
    two_jt1_image='my_right_jt', two_jt2_image='my_right_jt', two_jt_image1='my_right_jt', hs_right_jt_s='hs_right_jt_s',
    right_title4='red_image', logo_image_view='logo_gywm_image', appname_image='launch_app_name',
    close_Image='close_black', close_black='close_black', SX_close_black='close_black', close_edit='edit_close_image',
    back_image='back_image_jt', back_img='back_image_white', search_iamgeR='search_image',
    select_image='login_check_image_n', pw_yan1='yan_hideen', pw_yan2='yan_hideen', pw_yan3='yan_hideen',
    progress_1='progress_y', progress_2='progress_n', progress_3='progress_n', bg_image_view='home_bg_image',
    head_image='my_head_image', touxiang_image='my_head_image', two_right_text1='my_head_image',
    msg_image='msg_big_image', clean_image='massage_clean_image', message_home_image='message_home_image',
    saoma_image='saoma_tb_image', saoma_big_image='saoma_tb_big_image', saoma_big_2='saoma_tubiao_big_image',
    left_edit_tb_image='edit_tb_image', yanzheng_image='search_btn_image', mg_fragment_set='my_set_image',
    home_image='my_home_image', my_bill_image='my_bill_image', my_car_image='my_car_iamge',
    my_skill_image='my_skill_image', zhangdan_image='zhangdan_my_image', center_image='task_home_center',
    renwu_image='certification_renwu_image', logout_image='logout_image', add_jiazhao='image_jia_blue',
    photo_jia='image_jia_blue', video_jia='image_jia_blue', select_son_image='select_yes_image',
    select_girl_image='select_no_iamge', chongzhi_Image='chongzhi_btn_image', wancheng_Image='wancheng_btn_image',
    dial_phone_1_image='call_phone_image', dial_phone_2_image='call_phone_image', dial_phone_1_image_2='call_phone_image',
    dial_phone_task1_image='call_phone_image', dial_business_phone_4='call_phone_image', copy_Image0='item_tisp_image',
    copy_Image0_2='item_tisp_image', copy_image_1='item_tisp_image', copy_image_2='item_tisp_image',
    open_Image='down_jiantou_image', cell_open_Image='down_jiantou_image', clock_image='clock_image',
    edit_image_s='edit_image_s', shaixuan_image_y='select_shaixuan_image', imageicon='title_select_tb_image',
    UNREAD_msg='red_image', flush_btn='clear_image', img_btn='add_image', face_image_z='face_id_image',
    id_image_zm='shenfenzheng_zm', id_image_fm='shenfenzheng_bm', LevelIcon='label_ld', center_image_='',
    File_read_write_qx='select_yes_image', INTERNET_qx='select_yes_image', album_qx='select_yes_image',
    scan_area='kuang_sijiao', iv_back='back_image_jt', iv_icon='item_tisp_image',
)
# Explicit view trees for layouts whose nesting matters (ids separated by spaces; "a( ... )" puts
# the listed views into a; "[h: ...]" / "[v: ...]" / "[f: ...]" is an anonymous horizontal /
# vertical LinearLayout / FrameLayout; "text" is a fixed TextView without id, which a binding
# would not name). Every bound id must appear exactly once.
ROW = '{v}({l} {r} {j})'
TREES = {
    'activity_main': 'main_page_layout(HomeView) tabbar',
    'activity_about_us': 'z_top_view_white titleBar icon_view(logo_image_view) appname version_title '
                         'cell_top_item_view(cell_title_view1(two_bangding_phone_title_left right_title0 image_jt1) '
                         'cell_title_view2(left_title2 right_title2 image_jt2) cell_title_view3(left_title3 right_title3 image_jt3) '
                         'cell_title_view4(left_title4 right_title4 image_jt4)) down_Title',
    'new_myfragment_layout': 'touxiangView(touxiang_image phoneTitle) '
                             'cell_top_item_view(cell_title_view1(two_bangding_phone_title_left right_title0 image_jt1) '
                             'cell_title_view2(left_title2 right_title2 image_jt2) cell_title_view3(left_title3 right_title3 image_jt3) '
                             'cell_title_view4(left_title4 right_title4 image_jt4))',
    'myfragmentlayout': 'bg_image_view my_topview(head_image Nametitle mg_fragment_set) tableView '
                        'my_item_view(my_bill_view(my_bill_image my_bill_tisp) my_skill_view(my_skill_image my_skill_tisp)) '
                        'cell_item_view(cell_title_view1(zhangdan_image cell_title1) cell_title_view2(my_car_image cell_title2) '
                        'cell_title_view3(home_image cell_title3)) my_down_view',
    'activity_account': 'z_top_view_white titleBar cell_top_item_view(cell_title_view1(phonexiugai_left_title phonexiugai_right_title phonexiugai_right_jt) '
                        'cell_title_view2(two_bangding_phone_title_left two_bangding_phone_title_right bangding_phone_jt)) fengexian '
                        'SMRZView(SMRZ_cell_title_view1(SMRZ_cell_title SMRZ_cell_title2_right right_jt_2)) '
                        'cell_down_item_view(two_cell_title_view1(two_cell_title two_cell_title2_right right_jt_3) '
                        'cell_title_view3(LoginOut_left_title LoginOut_right_title LoginOut_right_jt))',
    'activity_my_seting': 'z_top_view_white titleBar cell_item_view(cell_title_view1(cell_title1 right_jt) fengexian '
                          'cell_title_view2(cell_title2 cell_title2_right)) login_out_btn',
    'activity_zs_certification_ifno': 'z_top_view_white titleBar cell_item_view(cell_title_view1(cell_title1 cell_title1_right) fengexian '
                                      'cell_title_view2(cell_title2 cell_title2_right))',
    'activity_password_xg': 'z_top_view_white titleBar tisp_text_1 pw_z_view(cell_title_view1(cell_title1 old_pw_edit1 pw_yan1) '
                            'cell_title_view2(cell_title2 old_pw_edit2 pw_yan2) cell_title_view3(cell_title3 old_pw_edit3 pw_yan3)) '
                            'tisp_pw_info1 tisp_pw_info2 ok_btn',
    'activity_new_my_info': 'z_top_view_white titleBar ' + ' '.join(
        'view_%d(view_left_text%d view_right_text%d) fengexian_t_%d' % (i, i, i, i) if i < 6 else
        'view_6(view_left_text6 view_right_text6)' for i in range(1, 7)) + ' login_out_btn',
    'info_topview_layout': 'two_view_1(two_left_text1 two_right_text1 two_jt_image1) fengexian_t_1 '
                           'two_view_2(two_left_text2 two_right_text2) fengexian_t_2 two_view_3(two_left_text3 two_right_text3) fengexian_t_3 '
                           'two_view_4(two_left_text4 gender_veiw(select_son_image son_text select_girl_image girl_text)) fengexian_t_4 '
                           'two_view_5(two_left_text5 two_right_text5)',
    'activity_my_info_seting': 'z_top_view_white titleBar topview down_two_view(phone_xiugai(two_left1_text two_right1_text two_jt1_image) '
                               'fengexian_two gerenjianjie_view(two_left2_text two_right2_text two_jt2_image)) infotijiao_btn',
    'system_message_item_layout': 'easySwipeMenuLayout(item_view:v([h: UNREAD_msg msg_title mag_time] msg_content) '
                                  'right_delete(delete_title))',
    'taskemploy_item_layout': 'zong_topview([v: topview(Title right_0 right_1 right_2 right_3 right_4 right_5 right_6 right_6_1 right_7 right_8 copy_Image0) '
                              'lianxikeren_view(dial_phone_task1(dial_phone_task1_image)) lianxishangjia_view(dial_business_phone_4View(dial_business_phone_4)) '
                              'connect_view item_scrollview_layout scrollview_web_layout(scrllWebView) taskemploy_item_2_layout] sanjiao_view)',
    'activity_carpingpai': 'z_top_view_white topView(back_image filter_edit search_iamgeR cancel_text) [f: [h: recyclerView sideBar] dialog]',
    'new_order_fragment_layout': 'z_top_view_white topView(filter_edit search_iamgeR cancel_text shaixuan_view) rectflow viewpager',
    'activity_defined': 'rim(scan_area) topTitleView(back_img img_btn flush_btn)',
    'skill_item_listcell_layout': 'LevelIcon ld_title lingdui_item(level_title) shenhe_ok_view("审核通过") '
                                  'shenhe_error_view("审核未通过") shenhe_ing_view("审核中") [h: "从业年限" right_2 "评分" right_3] '
                                  'tableView jj_infoText("驳回原因" right_4)',
    'hometask_adapter_layout': 'taskType_1(Title_1 right_0 right_1 right_2 right_3 right_4 right_5) TaskType_View2',
    'apk_down_tisp_layout': 'update_title tisp_con [h: login_out_btn_cancel login_out_btn_ok]',
    'xc_quanxian_tisp_layout': 'update_title tisp_con [h: login_out_btn_cancel login_out_btn_ok]',
    'yinsi_tisp_layout': 'update_title tisp_con [h: login_out_btn_cancel login_out_btn_ok]',
    'date_tisp_dialog_layout': 'login_title [h: login_out_btn_cancel login_out_btn_ok]',
    'login_out_tisp_layout': 'login_title [h: login_out_btn_cancel login_out_btn_ok]',
    'activity_my_bill': 'z_top_view_white titleBar topView(total_title total_Price_text) '
                        'center_view([v: title_text1 Y_price_text] [v: title_text2 N_price_text]) '
                        'd_topview(y_title_select n_title_select) Z_layout(refresh(tableView))',
    'activity_my_bill_info': 'z_top_view_white titleBar topView(time_select_view(date_title) driver_view(driver_title)) '
                             'Z_layout(refresh(tableView))',
    'activity_my_car': 'z_top_view_white titleBar tisp_no_view(center_image "暂无车辆" back_home_btn("返回首页")) '
                       'Z_layout(refresh(tableView))',
    'activity_replace_phone': 'z_top_view_white titleBar top_text [h: phone_edit close_edit] [h: code_edit getCode] bangding_btn',
    'activity_logout': 'z_top_view_white titleBar tisp_topView(tisp_phone_title) phone_title fengexian '
                       'Edit_view(code_edit getCode) out_login',
    'filter_view_layout': '[h: SX_close_black "筛选"] dingdan_state_View(dingdan_state_title sx_tableView0) '
                          'paiche_state_View(paiche_state_title sx_tableView1) paisiji_state_View(paisiji_state_title sx_tableView2) '
                          'quche_store_View(quche_store_title sx_tableView3) huanche_store_View(huanche_store_title sx_tableView4) '
                          'qucheView(quche_title [h: quche_date_1 ljxian1 quche_date_2]) '
                          'songcheView(songche_title [h: songche_date_1 ljxian2 songche_date_2]) downView(chongzhi_Image wancheng_Image)',
    'activity_login': 'topView Down_top_view(phone_edit) Down_down_view(code_edit getCode) login_btn downView(select_image Text_XY)',
    'activity_new_login': 'topView(title_selectView(left_select_title1 right_select_title1)) title_tisp(phone_title) '
                          'Down_top_view(phone_edit) code_title Down_down_view(code_edit getCode) zhuce_tips login_btn '
                          'downView(select_image Text_XY)',
    'taskfragmentlayout': 'bg_image_view topView(souduoView(search_input search_btn) dataPickerView) vpti_main_tab '
                          'skill_certificationView vp_main_content Z_layout(refresh(tableView))',
    'activity_my_home': 'z_top_view_white bg_image_view titleBar my_topview(head_image Nametitle label_ld) '
                        'right_zuopinji_view(cell_title1) rectflow viewpager',
    'activity_zpj_manage': 'z_top_view_white titleBar rectflow viewpager [h: delete_btn shenhe_btn updateLoad_btn]',
    'new_homefrgment_layout': 'bg_image_view touxiangView(touxiang_image phoneTitle mendianName message_home_image) '
                              'Edit_View(left_edit_tb_image yzm_edit yanzheng_image) Saoma_view(saoma_image saoma_title) '
                              'ZY_saomaView(saoma_big_image saoma_title_one) center_image_view(saoma_big_2) saoma_tisp '
                              'gongyingshang_View daichuli_orderView(dcl_title1 itemTableView1) '
                              'daichuli_shiwuView(dcl_title2 itemTableView2)',
}
# ("a:v( ... )" / "a:h( ... )" sets the orientation of a bound LinearLayout a)
# views that must be direct children of the root (code casts their LayoutParams to the root's type)
ROOT_CHILDREN = {'z_top_view_white', 'bg_image_view'}
ROOT_CHILDREN_IN = {'taskfragmentlayout': {'topView'}}
# parents the code relies on: (layout, id) -> required parent class (checked after generation)
PARENT_CHECK = {('taskemploy_item_layout', 'sanjiao_view'): 'RelativeLayout',
                ('whole_task_item_layout', 'sanjiao_view'): 'LinearLayout'}
# layouts code inflates by R.layout without a binding class: root type and (id, type) from its
# findViewById calls
EXTRA_LAYOUTS = {
    'yinsi_tisp_layout': ('LinearLayout', [('update_title', 'TextView'), ('tisp_con', 'TextView'),
                                           ('login_out_btn_cancel', 'Button'), ('login_out_btn_ok', 'Button')]),
}
LABELS['yinsi_tisp_layout'] = dict(update_title='用户协议与隐私政策', login_out_btn_cancel='不同意', login_out_btn_ok='同意')
# custom attributes set in layouts (exercise the app's declare-styleables)
APP_ATTRS = {
    'TriangleView': {'app:trv_color': '@color/white', 'app:trv_direction': 'top'},
    'DividerView': {'app:dashGap': '4dp', 'app:dashLength': '6dp', 'app:dashThickness': '1dp',
                    'app:divider_line_color': '@color/text_msgcolor', 'app:divider_orientation': '0'},
    'ViewPagerTriangleIndicator': {'app:visible_tab_num': '4', 'android:background': '@color/themeColor'},
    'CalendarView': {'app:month_view': 'com.garvaren.tripleader.Utils.CalendarFile.CustomRangeMonthView',
                     'app:calendar_height': '48dp', 'app:min_select_range': '1', 'app:max_select_range': '365'},
    'RoundedImageView': {'app:riv_corner_radius': '8dp', 'android:scaleType': 'centerCrop'},
}

# ---------------------------------------------------------------- bindings
def snake(s):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', s).lower()

BIG_IDS = {'HomeView', 'main_page_layout'}   # fragment containers
BIG = {'RecyclerView', 'SmartRefreshLayout', 'WebView', 'X5WebView', 'ViewPager', 'ViewPager2', 'JzvdStd'}
GROUPS = {'LinearLayout', 'RelativeLayout', 'FrameLayout', 'ScrollView', 'ConstraintLayout', 'SmartRefreshLayout',
          'EasySwipeMenuLayout', 'TabVpFlowLayout', 'ViewPagerTriangleIndicator'}

def parse_binding(path):
    t = open(path).read()
    cls = os.path.basename(path)[:-5]
    imports = {m.split('.')[-1]: m for m in re.findall(r'^import ([\w.]+);', t, re.M)}
    root = re.search(r'private final (\w+) rootView;', t).group(1)
    layout = re.search(r'R\.layout\.(\w+)', t).group(1)
    body = t[t.index('bind(@NonNull View rootView)'):]
    views, root_id, cur, pending = [], None, None, {}
    for line in body.split('\n'):
        m = re.search(r'\bid = (android\.)?R\.id\.(\w+);', line)
        if m:
            cur = ('@android:id/' if m.group(1) else '') + m.group(2)
        m = re.search(r'(\w+) (\w+) = ViewBindings\.findChildViewById\(rootView, (?:id|R\.id\.(\w+))\)', line)
        if m:
            vid = m.group(3) or cur
            if m.group(1) == 'View':
                pending[m.group(2)] = vid       # maybe an include, decided by a later X.bind(var)
            views.append([vid, m.group(1), m.group(2)])
        m = re.search(r'(\w+) (\w+) = \((\w+)\) rootView;', line)
        if m:
            var = m.group(2)
            root_id = var if var in RNAMES['id'] else snake(var)
        m = re.search(r'(\w+Binding) \w+ = (\w+Binding)\.bind\((\w+)\)', line)
        if m and m.group(3) in pending:
            for v in views:
                if v[2] == m.group(3):
                    v[1] = 'include:' + m.group(2)
    return dict(cls=cls, root=root, layout=layout, imports=imports, root_id=root_id,
                views=[(v[0], v[1]) for v in views])

BINDINGS = [parse_binding(p) for p in sorted(glob.glob(os.path.join(JAVA, 'databinding/*Binding.java')))]
BY_CLASS = {b['cls']: b for b in BINDINGS}
for b in BINDINGS:
    expect = snake(b['cls'][:-len('Binding')])
    if b['layout'] not in RNAMES['layout']:
        sys.exit('%s: R.layout.%s not in R.java' % (b['cls'], b['layout']))
    if expect.replace('_', '') != b['layout'].replace('_', ''):
        sys.exit('%s: layout %s does not match the class name' % (b['cls'], b['layout']))
    for vid, vt in b['views']:
        if vt.startswith('include:'):
            b['imports'][vt] = BY_CLASS[vt[8:]]['layout']

def qualified(typ, imports):
    if typ.startswith('include:'):
        return typ
    full = imports.get(typ, 'android.widget.' + typ)
    if full.startswith('android.widget.') or full == 'android.view.View':
        return typ
    return full

# ---------------------------------------------------------------- layouts
def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace('"', '&quot;')

ORIENT = {}   # "id:h" / "id:v" in a tree: orientation of a bound LinearLayout

def parse_tree(spec):
    toks = re.findall(r'\[[hvf]:|\(|\)|\]|"[^"]*"|[@\w/]+(?::[hv])?', spec)
    pos = [0]
    def items(end):
        out = []
        while pos[0] < len(toks) and toks[pos[0]] not in (')', ']'):
            tk = toks[pos[0]]; pos[0] += 1
            if tk.startswith('['):
                kids = items(']'); pos[0] += 1
                out.append(('anon', tk[1], kids))
            elif tk.startswith('"'):
                out.append(('text', tk[1:-1], []))
            else:
                kids = []
                if pos[0] < len(toks) and toks[pos[0]] == '(':
                    pos[0] += 1; kids = items(')'); pos[0] += 1
                if ':' in tk:
                    tk, o = tk.split(':')
                    ORIENT[tk] = 'horizontal' if o == 'h' else 'vertical'
                out.append(('id', tk, kids))
        return out
    return items(None)

def auto_tree(ids, types):
    """Flat list, with the generic nestings: a SmartRefreshLayout holds its one list, a *Z_layout
    holds its refresh layout."""
    used, nodes = set(), {}
    def node(i):
        return nodes.setdefault(i, ('id', i, []))
    for i in ids:
        if types[i] == 'SmartRefreshLayout':
            want = i.replace('webrefresh', 'webView').replace('refresh', 'tableView')
            cands = [want] + [j for j in ids if types[j] in ('RecyclerView', 'WebView', 'X5WebView')]
            for c in cands:
                if c in types and c not in used and types[c] in ('RecyclerView', 'WebView', 'X5WebView'):
                    node(i)[2].append(node(c)); used.add(c); break
    for i in ids:
        if i.endswith('Z_layout') and types[i] == 'LinearLayout':
            r = i[:-len('Z_layout')] + 'refresh'
            if types.get(r) == 'SmartRefreshLayout' and r not in used:
                node(i)[2].append(node(r)); used.add(r)
    return [node(i) for i in ids if i not in used]

class Layout:
    def __init__(self, name, root, root_id, views, imports):
        self.name, self.root, self.root_id, self.imports = name, root, root_id, imports
        self.types = {i: t for i, t in views}
        self.order = [i for i, _ in views]
        self.screen = name.startswith('activity_') or 'fragment' in name or 'frgment' in name \
            or name == 'jpush_demo_activity_push'
        self.labels = LABELS.get(name, {})
        self.parents = {}

    def build(self):
        if self.root == 'View':   # <merge>: the binding's root is the parent it was inflated into
            cells = ''.join('    <TextView android:layout_width="0dp" android:layout_height="wrap_content" '
                            'android:layout_weight="1" android:gravity="center" android:text="%s" '
                            'android:textColor="@color/text_default"/>\n' % d for d in '日一二三四五六')
            return '<merge xmlns:android="http://schemas.android.com/apk/res/android">\n%s</merge>\n' % cells
        if self.name in TREES:
            tree = parse_tree(TREES[self.name])
            seen = []
            def walk(ns):
                for n in ns:
                    if n[0] == 'id':
                        seen.append(n[1])
                    walk(n[2])
            walk(tree)
            missing = [i for i in self.order if i not in seen]
            extra = [i for i in seen if i not in self.types]
            dup = {i for i in seen if seen.count(i) > 1}
            if extra or dup:
                sys.exit('%s: tree names unknown %s / repeated %s' % (self.name, extra, dup))
            tree += auto_tree(missing, self.types)
        else:
            tree = auto_tree(self.order, self.types)
        pinned = ROOT_CHILDREN | ROOT_CHILDREN_IN.get(self.name, set())
        top = [n for n in tree if n[0] == 'id' and n[1] in pinned]
        rest = [n for n in tree if n not in top]
        # z_top_view_white / titleBar first
        top.sort(key=self.rank)
        if self.name not in TREES:
            rest.sort(key=self.rank)
        else:
            rest.sort(key=lambda n: min(self.rank(n), 2))
        root_tag = self.tag_of(self.root)
        attrs = {'xmlns:android': 'http://schemas.android.com/apk/res/android',
                 'xmlns:app': 'http://schemas.android.com/apk/res-auto',
                 'android:layout_width': 'match_parent',
                 'android:layout_height': 'match_parent' if self.screen else 'wrap_content'}
        if self.root_id:
            attrs['android:id'] = '@+id/' + self.root_id
        if self.screen:
            attrs['android:background'] = '@color/white'
        elif 'tisp' in self.name or 'dialog' in self.name or self.name == 'permissions_layout':
            attrs['android:background'] = '@drawable/view_round_white'
            attrs['android:padding'] = '16dp'
        lines = []
        if self.root == 'LinearLayout':
            attrs['android:orientation'] = 'vertical'
            kids = [(n, 'LinearLayout') for n in top + rest]
        elif self.root == 'RelativeLayout':
            kids = []
            prev = None
            for n in top:
                extra = {}
                if n[1] == 'bg_image_view':
                    extra['android:layout_alignParentTop'] = 'true'
                else:
                    if prev:
                        extra['android:layout_below'] = '@id/' + prev
                    prev = n[1]
                kids.append((n, 'RelativeLayout', extra))
            if rest:
                wrap = ('anon', 'v', rest)
                extra = {'android:layout_below': '@id/' + prev} if prev else {}
                kids.append((wrap, 'RelativeLayout', extra))
        else:   # FrameLayout, ConstraintLayout, ScrollView: one vertical wrapper
            kids = [(('anon', 'v', top + rest), self.root)]
        body = []
        for k in kids:
            n, ptype = k[0], k[1]
            body.append(self.render(n, ptype, 1, self.root == 'ScrollView', k[2] if len(k) > 2 else {}, 'vertical'))
        self.check_parents(tree, root_tag)
        head = '<%s\n%s>\n' % (root_tag, '\n'.join('    %s="%s"' % kv for kv in attrs.items()))
        return '<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by tools/gen-res.py -->\n' \
            + head + ''.join(body) + '</%s>\n' % root_tag

    def rank(self, n):
        if n[0] != 'id':
            return 5
        i, t = n[1], self.types.get(n[1])
        low = i.lower()
        if i == 'bg_image_view':
            return -1
        if i == 'z_top_view_white':
            return 0
        if t == 'TitleBar':
            return 1
        if low.startswith(('top', 'title')):
            return 2
        if t == 'TabBarView' or low.startswith(('bottom', 'down')):
            return 9
        if t == 'Button':
            return 8
        if self.is_big(n):
            return 7
        return 5

    def check_parents(self, tree, root_tag):
        for (lay, vid), want in PARENT_CHECK.items():
            if lay == self.name and self.parents.get(vid, ('?',))[0] != want:
                sys.exit('%s: %s must sit in a %s, not %s' % (lay, vid, want, self.parents.get(vid)))
        if 'z_top_view_white' in self.types and not self.parents['z_top_view_white'][1]:
            sys.exit('%s: z_top_view_white must be a child of the root' % self.name)

    def tag_of(self, typ):
        return qualified(typ, self.imports)

    def is_big(self, n):
        if n[0] == 'id' and (self.types.get(n[1]) in BIG or n[1] in BIG_IDS):
            return True
        return any(self.is_big(k) for k in n[2])

    def render(self, n, ptype, depth, in_scroll, extra, porient):
        ind = '    ' * depth
        kind, key, kids = n
        a = {}
        if kind == 'text':
            return '%s<TextView\n%s    android:layout_width="wrap_content"\n%s    android:layout_height="wrap_content"\n' \
                '%s    android:padding="4dp"\n%s    android:textSize="14sp"\n%s    android:textColor="@color/text_msgcolor"\n' \
                '%s    android:text="%s"/>\n' % ((ind,) * 7 + (esc(key),))
        if kind == 'anon':
            typ = {'h': 'LinearLayout', 'v': 'LinearLayout', 'f': 'FrameLayout'}[key]
            tag = typ
            if key != 'f':
                a['android:orientation'] = 'horizontal' if key == 'h' else 'vertical'
            vid = None
        else:
            vid = key
            typ = self.types[vid]
            tag = self.tag_of(typ)
            self.parents[vid] = (ptype, depth == 1 and ptype == self.root)
        big = self.is_big(n) and not in_scroll
        # size
        w, h = 'match_parent', 'wrap_content'
        if typ in ('TextView', 'ImageView', 'RoundedImageView', 'ToggleButton', 'TabColorTextView', 'TriangleView'):
            w = 'wrap_content'
        if typ == 'Button':
            w = 'wrap_content'
        if typ in ('ImageView', 'RoundedImageView'):
            src = IMAGES.get(vid)
            if vid == 'bg_image_view':
                w, h = 'match_parent', '160dp'
            elif not src or typ == 'RoundedImageView':
                w = h = '48dp'
        if typ == 'TriangleView':
            w, h = '16dp', '8dp'
        if typ == 'TitleBar':
            h = '48dp'
        if typ == 'TabBarView':
            h = '56dp'
        if typ == 'SideBar':
            w, h = '24dp', 'match_parent'
        if typ in ('View',) and not kids:
            h = '1dp'
        if typ == 'DividerView':
            h = '2dp'
        if typ == 'JzvdStd' or (typ in ('WebView', 'X5WebView') and (in_scroll or not self.screen)):
            h = '200dp'
        if big and self.screen:
            if ptype == 'LinearLayout' and porient == 'vertical':
                h = '0dp'; a['android:layout_weight'] = '1'
            elif ptype == 'LinearLayout':
                w = '0dp'; a['android:layout_weight'] = '1'; h = 'match_parent'
            else:
                h = 'match_parent'
        if kind == 'id' and vid == 'dialog':   # SideBar's letter overlay
            w, h = '64dp', '64dp'
            a['android:layout_gravity'] = 'center'
            a['android:gravity'] = 'center'
            a['android:textSize'] = '28sp'
            a['android:textColor'] = '@color/white'
            a['android:background'] = '@drawable/view_round_xiao_blue'
            a['android:visibility'] = 'invisible'
        if ptype == 'LinearLayout' and porient == 'horizontal' and not big and typ not in ('ImageView', 'TriangleView', 'SideBar'):
            w = 'wrap_content'
            if typ in ('EditText', 'ClearEditText'):
                w = '0dp'; a['android:layout_weight'] = '1'
        if typ.startswith('include:'):
            s = '%s<include\n%s    layout="@layout/%s"\n%s    android:id="@+id/%s"\n' \
                '%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content"' % (
                    ind, ind, typ[8:] and self.imports[typ], ind, vid, ind, ind)
            for k, v in extra.items():
                s += '\n%s    %s="%s"' % (ind, k, v)
            return s + '/>\n'
        out = {}
        if vid:
            out['android:id'] = vid if vid.startswith('@android:') else '@+id/' + vid
        out['android:layout_width'] = w
        out['android:layout_height'] = h
        out.update(extra)
        # inside a RelativeLayout that is not the root: lay children out as a row
        out.update(a)
        out.update(self.view_attrs(typ, vid))
        if typ in APP_ATTRS:
            out.update(APP_ATTRS[typ])
        kid_lines = ''
        if kids:
            if typ in ('LinearLayout',) and 'android:orientation' not in out:
                out['android:orientation'] = ORIENT.get(vid) or (
                    'vertical' if kind == 'id' and not self.is_row(n) else 'horizontal')
            ctype = typ if typ in ('LinearLayout', 'RelativeLayout', 'FrameLayout') else 'FrameLayout'
            if typ == 'EasySwipeMenuLayout':
                ctype = 'ViewGroup'
            corient = out.get('android:orientation', 'vertical')
            prev = None
            row = typ == 'RelativeLayout' and len(kids) > 1
            for i, k in enumerate(kids):
                kx = {}
                if row:
                    kx['android:layout_centerVertical'] = 'true'
                    last = kids[-1]
                    if i == len(kids) - 1:
                        kx['android:layout_alignParentEnd'] = 'true'
                    elif prev:
                        kx['android:layout_toEndOf'] = '@id/' + prev
                    if i < len(kids) - 1 and k[0] == 'id' and self.types.get(k[1]) in ('EditText', 'ClearEditText') \
                            and last[0] == 'id':
                        kx['android:layout_toStartOf'] = '@id/' + last[1]
                    prev = k[1] if k[0] == 'id' else prev
                if typ == 'EasySwipeMenuLayout' and i == 1:
                    kx['android:layout_width'] = '80dp'
                kid_lines += self.render(k, ctype, depth + 1, in_scroll or typ == 'ScrollView', kx, corient)
            if row and not out.get('android:minHeight'):
                out['android:minHeight'] = '48dp'
                out.setdefault('android:paddingStart', '16dp'); out.setdefault('android:paddingEnd', '16dp')
        s = '%s<%s' % (ind, tag)
        for k2, v2 in out.items():
            s += '\n%s    %s="%s"' % (ind, k2, esc(v2) if 'text' in k2 or 'hint' in k2 else v2)
        if kid_lines:
            return s + '>\n' + kid_lines + '%s</%s>\n' % (ind, tag)
        return s + '/>\n'

    def is_row(self, n):
        # a bound LinearLayout holding only small leaves (no containers) is a horizontal row
        return n[2] and all(k[0] == 'id' and not k[2] and self.types.get(k[1]) in (
            'TextView', 'ImageView', 'RoundedImageView', 'Button', 'EditText', 'ClearEditText') for k in n[2]) \
            and len(n[2]) <= 4

    def view_attrs(self, typ, vid):
        a = {}
        if typ in ('TextView', 'TabColorTextView'):
            a['android:padding'] = '4dp'
            a['android:textSize'] = '14sp'
            a['android:textColor'] = '@color/text_default'
            if vid in self.labels:
                a['android:text'] = self.labels[vid]
        elif typ == 'Button':
            a['android:text'] = self.labels.get(vid) or BUTTONS.get(vid) or vid
            a['android:textColor'] = '@color/white'
            a['android:background'] = '@drawable/btn_round_y'
            a['android:layout_margin'] = '8dp'
            a['android:paddingStart'] = '16dp'; a['android:paddingEnd'] = '16dp'
        elif typ in ('EditText', 'ClearEditText'):
            a['android:hint'] = HINTS.get(vid, '')
            a['android:textSize'] = '14sp'
            a['android:background'] = '@drawable/edit_bg'
            a['android:padding'] = '8dp'
            if INPUT.get(vid):
                a['android:inputType'] = INPUT[vid]
            if vid not in ('jianjie_title', 'Personal_Profile_edit'):
                a['android:singleLine'] = 'true'
            if not a['android:hint']:
                del a['android:hint']
        elif typ == 'ToggleButton':
            a['android:textOn'] = '开'; a['android:textOff'] = '关'
        elif typ in ('ImageView', 'RoundedImageView'):
            src = IMAGES.get(vid)
            if typ == 'RoundedImageView':
                src = src or 'default_logo'
            if src:
                a['android:src'] = '@mipmap/' + src
            a['android:scaleType'] = 'centerCrop' if vid == 'bg_image_view' else 'fitCenter'
        elif typ == 'View':
            a['android:background'] = '@color/cellxlcolor'
        elif typ == 'LinearLayout' and vid and (vid.startswith('fengexian') or vid in ('top_xian', 'down_xian')):
            a['android:minHeight'] = '1dp'; a['android:background'] = '@color/cellxlcolor'
        elif typ == 'TitleBar':
            a['android:background'] = '@color/white'
        elif typ == 'TabBarView':
            a['android:background'] = '@drawable/tabbarbg_round'
        return a

def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if not os.path.exists(path) or open(path, 'rb').read() != text.encode('utf-8'):
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)

LAYOUT_TEXT = {}
for b in BINDINGS:
    LAYOUT_TEXT[b['layout']] = Layout(b['layout'], b['root'], b['root_id'],
                                      [(i, qualified(t, b['imports']).split('.')[-1] if not t.startswith('include:') else t)
                                       for i, t in b['views']], b['imports']).build()
for name, (root, views) in EXTRA_LAYOUTS.items():
    if name in RNAMES['layout']:
        LAYOUT_TEXT[name] = Layout(name, root, None, views, {}).build()
for name, text in LAYOUT_TEXT.items():
    write(os.path.join(RES, 'layout', name + '.xml'), text)

# ---------------------------------------------------------------- values
LIB_RES = set()
def index_res(root, out):
    for d in glob.glob(os.path.join(root, '*')):
        typ = os.path.basename(d).split('-')[0]
        for f in glob.glob(os.path.join(d, '*')):
            if typ != 'values':
                out.add((typ, os.path.basename(f).split('.')[0]))
                continue
            t = open(f, errors='ignore').read()
            for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', t):
                if tag == 'item':
                    m = re.search(r'<item\s[^>]*?(?:type="(\w+)"[^>]*?name="%s"|name="%s"[^>]*?type="(\w+)")'
                                  % (re.escape(name), re.escape(name)), t)
                    if m:
                        out.add((m.group(1) or m.group(2), name))
                elif tag in ('string-array', 'integer-array', 'array'):
                    out.add(('array', name))
                elif tag not in ('declare-styleable', 'eat-comment', 'public', 'enum', 'flag'):
                    out.add((tag, name))
for d in glob.glob(os.path.join(LIBS, '*/res-aapt1')):
    index_res(d, LIB_RES)


def own(kind, table):
    """R.<kind> names this script gives a value: those in table; a library's own are left to it."""
    out = []
    for n, _ in R.get(kind, []):
        if n in table:
            out.append(n)
        elif (kind, n) not in LIB_RES:
            sys.exit('R.%s.%s: no value in tools/gen-res.py and no library defines it' % (kind, n))
    return out

def values(name, body):
    write(os.path.join(RES, 'values', name), '<?xml version="1.0" encoding="utf-8"?>\n'
          '<!-- generated by tools/gen-res.py -->\n<resources>\n' + body + '</resources>\n')

values('ids.xml', ''.join('    <item type="id" name="%s"/>\n' % n for n, _ in R['id']))

ATTR_FORMATS = dict(customText='string', customTextColor='color', dashGap='dimension', dashLength='dimension',
                    dashThickness='dimension', divider_line_color='color', divider_orientation='integer',
                    font_color='color', font_size='dimension', nodeRadius='dimension', selected_font_color='color',
                    trv_color='color', trv_direction='integer', visible_tab_num='integer', width='dimension')
ATTR_ENUMS = dict(trv_direction=[('top', 0), ('bottom', 1), ('left', 2), ('right', 3)],
                  divider_orientation=[('horizontal', 0), ('vertical', 1)])
# attributes the CalendarView stand-in reads from the layout by name (not in R.java: aapt numbers them)
EXTRA_ATTRS = dict(month_view='string', calendar_height='dimension', min_select_range='integer',
                   max_select_range='integer')

def lib_attr_format(name):
    for f in glob.glob(os.path.join(LIBS, '*/res-aapt1/values/*.xml')):
        m = re.search(r'<attr name="%s" format="([^"]+)"' % re.escape(name), open(f, errors='ignore').read())
        if m:
            return m.group(1)
    return None

attr_id = {n: v for n, v in R['attr']}
body = ''
for n, _ in R['attr']:
    fmt = lib_attr_format(n) or ATTR_FORMATS[n]
    enums = ''.join('        <enum name="%s" value="%d"/>\n' % e for e in ATTR_ENUMS.get(n, []))
    body += '    <attr name="%s" format="%s"%s\n' % (n, fmt, '>\n' + enums + '    </attr>' if enums else '/>')
for n, fmt in EXTRA_ATTRS.items():
    body += '    <attr name="%s" format="%s"/>\n' % (n, fmt)
by_id = {v: n for n, v in R['attr']}
for sname, ids in STYLEABLE.items():
    if ids != sorted(ids) or any(i not in by_id for i in ids):
        sys.exit('styleable %s: ids not sorted R.attr values' % sname)
    body += '    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (
        sname, ''.join('        <attr name="%s"/>\n' % by_id[i] for i in ids))
body += '    <declare-styleable name="CalendarView">\n%s    </declare-styleable>\n' % ''.join(
    '        <attr name="%s"/>\n' % n for n in EXTRA_ATTRS)
values('attrs.xml', body)

COLORS = dict(CurtainColor='#1A2F7BFF', black='#FF000000', cellxlcolor='#FFF2F4F7', colorPrimaryDark='#FF1E5FD6',
              item_text_color_noselect='#FFB8D0FF', item_text_color_select='#FFFFFFFF', nodeColor='#FF2F7BFF',
              nodeTextColor='#FF333333', purple_200='#FFBB86FC', purple_500='#FF6200EE', purple_700='#FF3700B3',
              teal_200='#FF03DAC5', teal_700='#FF018786', text_default='#FF333333', text_msgcolor='#FF999999',
              themeColor='#FF2F7BFF', transparent='#00000000', white='#FFFFFFFF')
values('colors.xml', ''.join('    <color name="%s">%s</color>\n' % (n, COLORS[n]) for n in own('color', COLORS)))

DIMENS = dict(activity_horizontal_margin='16dp', activity_vertical_margin='16dp', cellView_height_one='50dp',
              cellView_height_two='100dp', cellView_height_three='150dp')
values('dimens.xml', ''.join('    <dimen name="%s">%s</dimen>\n' % (n, DIMENS[n]) for n in own('dimen', DIMENS)))

# strings: app_name, and the ones the Kotlin part takes from com.garvaren.tripleader.R.string
STRINGS = dict(app_name='TripLeader', code_send='验证码已发送', code_send_fail='验证码发送失败',
               loginSuc='登录成功', setPasswordLoginSuc='密码设置成功', forgetPassword='忘记密码',
               code_incorrect='验证码错误', unknownErr='未知错误')
values('strings.xml', ''.join('    <string name="%s">%s</string>\n' % (n, esc(v)) for n, v in STRINGS.items()))

ARRAYS = dict(date=['周日', '周一', '周二', '周三', '周四', '周五', '周六'],
              english_week_string_array=['SUN', 'MON', 'TUE', 'WED', 'THU', 'FRI', 'SAT'])
values('arrays.xml', ''.join('    <string-array name="%s">\n%s    </string-array>\n' % (
    n, ''.join('        <item>%s</item>\n' % i for i in ARRAYS[n])) for n in own('array', ARRAYS)))

STYLES = [
    ('AppTheme', 'Theme.AppCompat.Light.NoActionBar', dict(colorPrimary='@color/themeColor',
        colorPrimaryDark='@color/colorPrimaryDark', colorAccent='@color/themeColor',
        **{'android:windowBackground': '@color/white'})),
    ('DialoghxTheme', 'Theme.AppCompat.Light.Dialog', {'windowNoTitle': 'true', 'android:windowBackground':
        '@color/transparent', 'android:backgroundDimEnabled': 'true'}),
    ('LoginEditText', 'Widget.AppCompat.EditText', {'android:textSize': '15sp', 'android:textColor':
        '@color/text_default', 'android:textColorHint': '@color/text_msgcolor'}),
    ('Theme.DisplayCutoutDemo', 'Theme.AppCompat.Light.NoActionBar', {'android:windowTranslucentStatus': 'true',
        'colorPrimary': '@color/themeColor'}),
    ('Theme.Gudaproject', 'Theme.MaterialComponents.DayNight.DarkActionBar', dict(colorPrimary='@color/purple_500',
        colorPrimaryVariant='@color/purple_700', colorOnPrimary='@color/white', colorSecondary='@color/teal_200',
        colorSecondaryVariant='@color/teal_700', colorOnSecondary='@color/black')),
    ('WheelDefault', None, {'android:textSize': '16sp', 'android:textColor': '@color/text_default'}),
    ('WheelStyleDemo', None, {'android:textSize': '18sp', 'android:textColor': '@color/themeColor'}),
]
STYLE_NAME = {s[0].replace('.', '_'): s[0] for s in STYLES}
values('styles.xml', ''.join('    <style name="%s"%s>\n%s    </style>\n' % (
    n, ' parent="%s"' % p if p else '', ''.join('        <item name="%s">%s</item>\n' % kv for kv in items.items()))
    for n, p, items in STYLES if n.replace('.', '_') in RNAMES['style']))

# ---------------------------------------------------------------- images
def colour(name):
    h = hashlib.md5(name.encode()).digest()
    return (64 + h[0] % 160, 64 + h[1] % 160, 64 + h[2] % 160)

def png(path, rgb, size=24):
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))
    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if not os.path.exists(path) or open(path, 'rb').read() != data:
        open(path, 'wb').write(data)

def used_in(kind):
    """R.<kind> names that the Java code or the generated layouts refer to."""
    code = ''
    for f in glob.glob(os.path.join(BASE, 'src/main/java/**/*.java'), recursive=True):
        if not f.endswith('/R.java'):
            code += open(f, errors='ignore').read()
    names = set(re.findall(r'\bR\.%s\.(\w+)' % kind, code))
    for text in list(LAYOUT_TEXT.values()):
        names |= set(re.findall(r'@%s/(\w+)' % kind, text))
    return names

mipmaps = (used_in('mipmap') | {'ic_launcher', 'ic_launcher_round'}) & RNAMES['mipmap']
for n in sorted(mipmaps):
    png(os.path.join(RES, 'mipmap-xxhdpi', n + '.png'), colour(n), 48 if n.startswith('ic_launcher') else 24)

# drawables: every R.drawable (libraries' own excepted), as shapes told apart by colour
def drawable(n):
    c = '#%02X%02X%02X' % colour(n)
    if 'blue' in n or n in ('btn_round_y', 'btn_round_y_8', 'apktisp_ok_value', 'ok_blue_bg', 'bill_title_select_bg'):
        c = '#2F7BFF'
    elif 'red' in n:
        c = '#F44336'
    elif 'yellow' in n:
        c = '#FFB300'
    elif 'huise' in n or 'grey' in n or n in ('btn_round', 'btn_round_n_8', 'apktisp_cancel_value'):
        c = '#B0B8C4'
    elif n.endswith('_w') or '_w_' in n or 'white' in n or n in (
            'system_top_round', 'tabbarbg_round', 'edit_bg', 'edit_home_view_bg', 'bill_title_select_bg1',
            'task_view_bg_round', 'web_round_bg_value', 'car_search_edit_yj', 'textbk_back_round'):
        c = '#FFFFFF'
    stroke = 'bk' in n or 'biankuang' in n or 'frame' in n or n in ('edit_bg', 'car_search_edit_yj')
    oval = n in ('red_msg_round', 'd_ic_toast_ok', 'd_ic_toast_other', 'city_item_round', 'photo', 'flashlight_on',
                 'flashlight_off')
    radius = None
    if 'banyuan' in n:
        radius = 'android:topLeftRadius="20dp" android:bottomLeftRadius="20dp"'
    elif n.startswith('btn_round') and not n.endswith('8'):
        radius = 'android:radius="20dp"'
    elif 'round' in n or n.endswith('_bg') or 'value' in n or 'bk' in n or n.endswith('_yj'):
        radius = 'android:radius="8dp"'
    icon = n in ('back', 'photo', 'flashlight_on', 'flashlight_off', 'd_ic_toast_ok', 'd_ic_toast_other',
                 'd_launch_logo', 'guda_logo1024', 'moren_image', 'emotionstore_progresscancelbtn', 'sanjiao_value',
                 'ic_launcher_background', 'ic_launcher_foreground', 'red_msg_round', 'date_banyuan_image',
                 'left_banyuan_value', 'cloors')
    def shape(col, ind=''):
        s = '<shape%s>\n' % (' android:shape="oval"' if oval else '')
        s += '    <solid android:color="%s"/>\n' % col
        if radius and not oval:
            s += '    <corners %s/>\n' % radius
        if stroke:
            s += '    <stroke android:width="1dp" android:color="#C8CED8"/>\n'
        if icon:
            s += '    <size android:width="24dp" android:height="24dp"/>\n'
        s += '</shape>\n'
        return ''.join(ind + l + '\n' for l in s.splitlines())
    ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
    if n.startswith('btn_') or n in ('apktisp_ok_value', 'apktisp_cancel_value', 'ok_blue_bg'):
        dark = {'#2F7BFF': '#1E5FD6', '#B0B8C4': '#8A93A0', '#F44336': '#C62828', '#FFB300': '#FF8F00'}.get(c, c)
        return ('<selector%s>\n    <item android:state_pressed="true">\n%s    </item>\n'
                '    <item android:state_enabled="false">\n%s    </item>\n    <item>\n%s    </item>\n</selector>\n'
                % (ns, shape(dark, '        '), shape('#D6DAE0', '        '), shape(c, '        ')))
    return shape(c).replace('<shape', '<shape' + ns, 1)
for n, _ in R['drawable']:
    if ('drawable', n) not in LIB_RES:
        write(os.path.join(RES, 'drawable', n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n' + drawable(n))

# ---------------------------------------------------------------- xml
XML = dict(
    file_paths='<paths>\n    <external-path name="external" path="."/>\n    <cache-path name="cache" path="."/>\n'
               '    <files-path name="files" path="."/>\n</paths>\n',
    network_security_config='<network-security-config>\n'
                            '    <!-- the app talks to the stand-in server on this machine over http -->\n'
                            '    <base-config cleartextTrafficPermitted="true">\n'
                            '        <trust-anchors>\n            <certificates src="system"/>\n'
                            '            <certificates src="user"/>\n        </trust-anchors>\n'
                            '    </base-config>\n</network-security-config>\n',
    backup_rules='<full-backup-content>\n    <exclude domain="sharedpref" path="."/>\n</full-backup-content>\n',
    data_extraction_rules='<data-extraction-rules>\n    <cloud-backup>\n'
                          '        <exclude domain="sharedpref" path="."/>\n    </cloud-backup>\n'
                          '    <device-transfer>\n        <exclude domain="sharedpref" path="."/>\n'
                          '    </device-transfer>\n</data-extraction-rules>\n')
for n, _ in R['xml']:
    write(os.path.join(RES, 'xml', n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n' + XML[n])

# ---------------------------------------------------------------- pins
APP_RES = set()
index_res(RES, APP_RES)
SKIP = lambda t, n: (t == 'string' and n.startswith('agc_'))
pins, missing = [], []
for t, entries in R.items():
    for n, v in entries:
        rn = STYLE_NAME.get(n, n) if t == 'style' else n
        if SKIP(t, n):
            continue
        if (t, rn) in APP_RES or (t, rn) in LIB_RES:
            pins.append((t, rn, v))
        else:
            missing.append('%s/%s' % (t, n))
type_ids = {t: (v[0][1] >> 16) & 0xff for t, v in R.items() if v}
if not any(p[0] == 'raw' for p in pins):
    print('warning: no raw resource of R.java exists: aapt 1 needs raw pinned (libraries bring raw)')
# types only libraries bring: one dummy each, at the type ids R.java leaves free
PIN_TYPES = [
    ('anim', '<item type="anim" name="aapt1_type_pin">@android:anim/fade_in</item>'),
    ('animator', '<item type="animator" name="aapt1_type_pin">@android:animator/fade_in</item>'),
    ('bool', '<bool name="aapt1_type_pin">false</bool>'),
    ('integer', '<integer name="aapt1_type_pin">0</integer>'),
    ('interpolator', '<item type="interpolator" name="aapt1_type_pin">@android:interpolator/linear</item>'),
    ('plurals', '<plurals name="aapt1_type_pin"><item quantity="other">%d</item></plurals>'),
    ('menu', None), ('fraction', '<fraction name="aapt1_type_pin">50%</fraction>'),
    ('transition', None), ('font', None),
]
lib_types = {t for t, _ in LIB_RES}
free = [i for i in range(2, 0x30) if i not in type_ids.values()]
type_pins, pin_values = [], ''
for t, val in PIN_TYPES:
    if t in type_ids:
        continue
    if t not in lib_types and t not in ('anim', 'animator', 'bool', 'integer', 'interpolator', 'plurals'):
        continue
    if val is None:
        sys.exit('libraries bring resource type %s: add a pin for it to tools/gen-res.py' % t)
    type_pins.append((t, 'aapt1_type_pin', (0x7f << 24) | (free.pop(0) << 16)))
    pin_values += '    %s\n' % val
unknown = lib_types - set(type_ids) - {t for t, _ in PIN_TYPES} - {'styleable', 'attr', 'layout', 'id', 'style',
                                                                      'color', 'dimen', 'string', 'drawable', 'mipmap',
                                                                      'raw', 'xml', 'array'}
if unknown:
    sys.exit('libraries bring resource types %s that have no pin' % sorted(unknown))
write(os.path.join(RES, 'values', 'aapt1_type_pins.xml'),
      '<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by tools/gen-res.py. aapt 1 aborts with "First type is '
      'not attr!" when a resource type\n     without a pinned id lands on type id 0x01; these dummies pin the types that '
      'only libraries bring\n     to type ids the hand-kept R.java leaves free (see values/public.xml). -->\n'
      '<resources>\n' + pin_values + '</resources>\n')
write(os.path.join(RES, 'values', 'public.xml'),
      '<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by tools/gen-res.py from R.java: pins the hand-kept '
      'ids for aapt 1 (only resources that exist) -->\n<resources>\n'
      + ''.join('    <public type="%s" name="%s" id="0x%08x"/>\n' % p for p in sorted(pins, key=lambda p: p[2]))
      + '    <!-- type pins (values/aapt1_type_pins.xml) -->\n'
      + ''.join('    <public type="%s" name="%s" id="0x%08x"/>\n' % p for p in type_pins)
      + '</resources>\n')
print('%d layouts, %d pinned entries, %d type pins' % (len(LAYOUT_TEXT), len(pins), len(type_pins)))
print('R.java entries left without a resource (%d): %s' % (len(missing), ' '.join(sorted(missing))))
