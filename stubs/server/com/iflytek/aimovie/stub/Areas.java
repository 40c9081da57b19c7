package com.iflytek.aimovie.stub;

/** The areas whose functions the stub server answers: one line each (see StubServer). */
final class Areas {
	static final StubServer.Area[] ALL = {
		new BaseFunctions(),
		new AccountFunctions(),
		new ExtrasFunctions(),
		new PushFunctions(),
		new PromotionFunctions(),
		new SmartSeatFunctions(),
		new ClientFunctions(),
		new MemberFunctions(),
		new FilmFunctions(),
		new CinemaFunctions(),
		new AssetsFunctions(),
		new KnowledgeFunctions(),
		new InviteFunctions(),
		new SeatFunctions(),
		new OrderFunctions(),
		new FilmPassFunctions(),
		new DepositFunctions(),
	};
}
