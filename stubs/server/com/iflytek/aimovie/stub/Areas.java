package com.iflytek.aimovie.stub;

/** The areas whose functions the stub server answers: one line each (merged line-wise, see StubServer). */
final class Areas {
	static final StubServer.Area[] ALL = {
		new BaseFunctions(),
		new ClientFunctions(),
		new MemberFunctions(),
		new AssetsFunctions(),
		new KnowledgeFunctions(),
		new InviteFunctions(),
	};
}
