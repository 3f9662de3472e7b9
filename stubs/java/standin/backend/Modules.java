// Stand-in backend: the list of its area modules. A new area is a class with
// "static void register(Backend b)" and one line here (its data: a file in stubs/backend/data/).
package standin.backend;

final class Modules {
    static void registerAll(Backend b) {
        UserModule.register(b);
        GameModule.register(b);
        PageModule.register(b);
        WalletModule.register(b);
        MineModule.register(b);
        PointsModule.register(b);
        HomeModule.register(b);
        DealModule.register(b);
        DetailModule.register(b);
        BtModule.register(b);
        TrusteeshipModule.register(b);
        SearchModule.register(b);
        DownModule.register(b);
        MessageModule.register(b);
    }
}
