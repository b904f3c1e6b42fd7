package cn.net.welrono.configuration.constant;

public class HostConstant  extends BaseConstant {

	/***
	 * @param 主播状态
	 */
	public class ActorStatus {
		/**
		 * 1 here is 空闲, while ClientConstant.ActorStateId uses 1 for 在线. The numbers line up
		 * across both.
		 */
		public static final int 空闲 = 1;
		public static final int 忙碌 = 2;
		public static final int 离线 = 3;
	}

	/***
	 * @param 会员状态
	 */
	public class MemberStatus {
		public static final int 在线 = 1;
		public static final int 忙碌 = 2;
		public static final int 离线 = 3;
	}

	/**
	 * Values run 3–6 but are declared out of order. Compare by equality.
	 */
	public class IncomeType {
		/** 小视频   */
		public static final int 小视频收益 = 5;

		/** 照片 */
		public static final int 照片收益 = 4;

		/** 礼物  */
		public static final int 礼物收益 = 3;

		/** 视频 */
		public static final int 视频收益 = 6;
	}

	/***
	 * @param 会员类型
	 */
	public class MemberType {
		/** 新用户 */
		public static final int 新用户 = 1;

		/** 会员*/
		public static final int VIP用户 = 2;

		/** 关注 */
		public static final int 关注 = 3;

		/** 粉丝 */
		public static final int 粉丝 = 4;

		/** 好友  */
		public static final int 好友 = 5;
	}

	/***
	 * @param 修改类别
	 */
	public class UpdateField {
		//昵称
		public static final int 修改昵称 = 1;
		//年龄
		public static final int 修改年龄 = 2;
		//身高
		public static final int 修改身高 = 3;
		//体重
		public static final int 修改体重 = 4;
		//个性签名
		public static final int 修改个性签名 = 5;
		//职业
		public static final int 修改职业 = 6;
		//城市
		public static final int 修改城市 = 7;
	}

}
