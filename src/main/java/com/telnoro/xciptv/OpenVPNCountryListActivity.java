/*
 * Builds a screen that shows a list of country names in a ListView. onCreate inflates the layout,
 * finds the back button and the list, and fills a 247-slot String array from xorDecode calls. It
 * then fills the array's six null slots by copying earlier entries. The finished array goes to a
 * CountryListAdapter, which becomes the list's data source. Back-button clicks go to a
 * ButtonClickListener and row clicks to a CountryItemClickListener; each is built with this
 * activity and an integer code. All state sits in public fields that only onCreate assigns, so the
 * fields hold nothing useful before onCreate runs.
 */
package com.telnoro.xciptv;

import adapters.CountryListAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import actions.ButtonClickListener;

import listeners.CountryItemClickListener;

import static stringkit.StringDecoder.xorDecode;

/**
 * A plain Activity with one lifecycle method; it adds no other behaviour. All work happens once
 * per creation of the activity, so the list is rebuilt each time Android recreates the screen, for
 * example after a configuration change.
 */
public class OpenVPNCountryListActivity extends Activity {

    /**
     * Stays null until onCreate looks it up from the inflated layout. After that it holds the
     * adapter and the row-click listener. Being public, code outside this class can read or
     * replace it; any replacement made after onCreate would not carry the adapter or listener set
     * there.
     */
    public ListView countryList;
    /**
     * Once onCreate finishes, this holds 247 entries at indices 0 to 246, and none of them is
     * null. Six slots start out null in the array literal and are filled only by the copy
     * statements that follow it. Anything that reads the field part-way through onCreate can still
     * see those nulls.
     */
    public String[] countryNames;
    /**
     * Null until onCreate looks it up. Its only use here is to receive the ButtonClickListener, so
     * it has no click handling until that line runs.
     */
    public ImageButton backButton;
    /**
     * Refers to the same object as this. It is assigned during construction, before onCreate, and
     * because it is final it can never point elsewhere. It is passed to the adapter while the
     * listeners receive this; both are the same instance.
     */
    public final OpenVPNCountryListActivity activity = this;

    /**
     * Marked final, so a subclass cannot override this setup. It runs on the main thread each time
     * the activity is created. Every step below runs in order, with no early return.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires this call; an Activity whose onCreate skips super.onCreate fails with
        // SuperNotCalledException. savedInstanceState is null on a first launch and is passed
        // along unchanged. This method never reads it, so no earlier list state is restored here.
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, since findViewById only searches the
        // inflated view tree. Without the layout, both lookups would return null and the listener
        // setup further down would throw a NullPointerException.
        setContentView(R.layout.activity_openvpn_country_list);

        // The generic findViewById infers ImageButton from the field type. If the layout had no
        // view with this id, the result would be null and the setOnClickListener call below would
        // throw. If the view with that id were a different class, the implicit cast would throw
        // ClassCastException.
        backButton = findViewById(R.id.backButton);
        // Same lookup pattern as the back button. Every later use of the list (adapter, focus,
        // item-click listener) depends on this returning a non-null ListView from the layout just
        // inflated.
        countryList = findViewById(R.id.countryList);

        // The literal has 247 slots. 241 of them come from xorDecode calls that each take two
        // string arguments, and six are null: indices 58, 76, 109, 162, 226 and 228. The second
        // argument is shared by runs of consecutive entries of up to six. Entry 0 stands alone,
        // entries 1 to 4 share one value, and entries 141 to 146 share another. All 241 calls run
        // on the main thread during every onCreate. If any call throws, the exception leaves
        // onCreate and the activity does not finish starting.
        countryNames=new String[]{
                xorDecode("ScKit-1c439992b376caa2b680ab705962fb07","ScKit-034dbe41353cee8b"),
                xorDecode("ScKit-bab6f57d53f3b024c3e4a04ebf8e4fe1","ScKit-502bd024b3554d74"),
                xorDecode("ScKit-fce0b6e89463573f549cfa05d1ea1e62","ScKit-502bd024b3554d74"),
                xorDecode("ScKit-6a51c188a4890d6122a3a4a94f8dcc28","ScKit-502bd024b3554d74"),
                xorDecode("ScKit-6a6d8ac675f09f0c9ad1e313f6971ef0","ScKit-502bd024b3554d74"),
                xorDecode("ScKit-791f86542d94894fb80077e9906a101e","ScKit-8dee53ef0c40ca3a"),
                xorDecode("ScKit-93f770f4300250ce36dae733722ac7c5","ScKit-8dee53ef0c40ca3a"),
                xorDecode("ScKit-f4a0198e569acd82889d005424665336c3d7d8cbf3829203e8604b6f3304265d","ScKit-8dee53ef0c40ca3a"),
                xorDecode("ScKit-0ad66ba7e81d5c8fd3d759bc4d9600cd","ScKit-8dee53ef0c40ca3a"),
                xorDecode("ScKit-bc8e9a3ab6fd557d9eefc0b1a020e6910c144067f06c6b717c0091650d8babd1","ScKit-cd17a1772a99e86a"),
                xorDecode("ScKit-2db3477652e6221e2fd8e0d03f1077e1","ScKit-cd17a1772a99e86a"),
                xorDecode("ScKit-6a2eea3e4954f2d05b9ba17c788f553f","ScKit-cd17a1772a99e86a"),
                xorDecode("ScKit-ccff2d46a7f2830ec021cbb0bfc2434d","ScKit-cd17a1772a99e86a"),
                xorDecode("ScKit-8d48ecf4a5fbae1fbabe079ce7be559a","ScKit-3640d3eccd335bce"),
                xorDecode("ScKit-fd41d7e73e3608e214fcf0295f8fdd33","ScKit-3640d3eccd335bce"),
                xorDecode("ScKit-69969bc7ca0136e45c313d9a9d9581f7","ScKit-3640d3eccd335bce"),
                xorDecode("ScKit-90008ef9a89517e3762ac114fe0d73b7","ScKit-3640d3eccd335bce"),
                xorDecode("ScKit-4ff388d98975d113cc01ce76a7ce376d","ScKit-3640d3eccd335bce"),
                xorDecode("ScKit-a93ea3e6d44581ff587d8b9996c7785e","ScKit-a6bc5cda5ad69082"),
                xorDecode("ScKit-d9cc7bf5d5221d4bd71d3a8f3fc5756c","ScKit-a6bc5cda5ad69082"),
                xorDecode("ScKit-9b89a9914473012fc82af598de4d69e2e2aed9373944dafe0b93c2ba0333db19","ScKit-a6bc5cda5ad69082"),
                xorDecode("ScKit-91500cc5936c0d162b5ac11c93df2938","ScKit-a6bc5cda5ad69082"),
                xorDecode("ScKit-473ee3397ee6570c5f4d9e4e8144ec3e","ScKit-a6bc5cda5ad69082"),
                xorDecode("ScKit-b8433afda9322aeea2ca7dee1c4d9e27","ScKit-39c7bd1289ea6255"),
                xorDecode("ScKit-45a1a741d60412774adf557aa5be1937","ScKit-39c7bd1289ea6255"),
                xorDecode("ScKit-ae7bc414e030a33cb7beb7da8ca05ae0","ScKit-39c7bd1289ea6255"),
                xorDecode("ScKit-332ebffe1d444d9a5bc0504fc945c14a","ScKit-39c7bd1289ea6255"),
                xorDecode("ScKit-86f38e7fdb8af4783dd399b10297525f","ScKit-7cd781ec9cdcb2da"),
                xorDecode("ScKit-3e9994688c4c2c42c12745c216d02fbe","ScKit-7cd781ec9cdcb2da"),
                xorDecode("ScKit-b18062fdcb69a61cef93bf81a844d049","ScKit-7cd781ec9cdcb2da"),
                xorDecode("ScKit-8d9b2fb8b178280c863b5795ec4ea89ef98385a0c0e9c11f2b2e26256fd352ae","ScKit-7cd781ec9cdcb2da"),
                xorDecode("ScKit-5418f9bfe6b4088b07f3b1f02070c7ce","ScKit-7cd781ec9cdcb2da"),
                xorDecode("ScKit-404c3db63887920f53444d83eafce9b4","ScKit-69c28e9208d5b54d"),
                xorDecode("ScKit-587dbe8d2edd390322dd242bf300fe55","ScKit-69c28e9208d5b54d"),
                xorDecode("ScKit-dbf2e0bc37dd81310793e7feadddabe2","ScKit-69c28e9208d5b54d"),
                xorDecode("ScKit-6977186443ebc95e319b13763f2328ae","ScKit-69c28e9208d5b54d"),
                xorDecode("ScKit-66c3e627653d94d74ed3f36e14fd2de0","ScKit-69c28e9208d5b54d"),
                xorDecode("ScKit-490148c98b9d32d6b8c3502149efc3c6","ScKit-b0f49af72ace5a6d"),
                xorDecode("ScKit-6dbff6d5ee5042f6506d4f43b9159a13","ScKit-b0f49af72ace5a6d"),
                xorDecode("ScKit-9d901f1453f3e0cc91dba63f0fdee463","ScKit-b0f49af72ace5a6d"),
                xorDecode("ScKit-54c3ca2a62e730f901c7f15c577c8c432d535cce5356a71dee1348be9d564c27","ScKit-b0f49af72ace5a6d"),
                xorDecode("ScKit-f88cf6867e101b1c8c8c76fa8bc8fbfdfdda57eee06835f4a25f6c38f4393c8f","ScKit-b0f49af72ace5a6d"),
                xorDecode("ScKit-66bf24c82765f9fd74f33dcc7b07d9610ec8a64b7adb0f87880550b393bb985e654d078782024c87bb5e86bf259896d4","ScKit-4b6054f86bc41829"),
                xorDecode("ScKit-e35d0f377f1e4efb3ffc3e843e108e8a","ScKit-4b6054f86bc41829"),
                xorDecode("ScKit-3945f21bf9aba989ad312a69da88f03e","ScKit-4b6054f86bc41829"),
                xorDecode("ScKit-c26b1384113f0effa4173667e0a68c67729558774ba9246ebd76ab77b2769f38","ScKit-4b6054f86bc41829"),
                xorDecode("ScKit-f1e9171066b152851fc5613dc7713fb7","ScKit-4b6054f86bc41829"),
                xorDecode("ScKit-53cad5bdbfc064b3d22c055db831555a","ScKit-f208d106c7fa364c"),
                xorDecode("ScKit-dbf4df09ec8cf74bf074a762ec201799","ScKit-f208d106c7fa364c"),
                xorDecode("ScKit-1d80284e6c5f4c828a9069ee7deae037","ScKit-f208d106c7fa364c"),
                xorDecode("ScKit-6119b3de2f346936d4a47d9d2a6654c4","ScKit-f208d106c7fa364c"),
                xorDecode("ScKit-aab4fbe76de541fa62f6135dbb28754b","ScKit-c29982a36bb4c6b4"),
                xorDecode("ScKit-cff37e520d99caa399e2d5455559aa323828d7aeb9bab3421ee74c190e5ea5ab","ScKit-c29982a36bb4c6b4"),
                xorDecode("ScKit-b89dacbe895e5462f181a8190aea8b85","ScKit-c29982a36bb4c6b4"),
                xorDecode("ScKit-69072295e626ce80807b034a0c8a9f63","ScKit-c29982a36bb4c6b4"),
                xorDecode("ScKit-99bd450b250444193cc431af16a88398cd5b303ef0355b14f7984122f23b3b1a","ScKit-69f512eaf664c7bc"),
                xorDecode("ScKit-c54fcc1ae9a5355818aa19f1ba8e6768","ScKit-69f512eaf664c7bc"),
                xorDecode("ScKit-07b51e3495e73db547316d726c6e2613","ScKit-69f512eaf664c7bc"),
                null,
                xorDecode("ScKit-099590e2cf19eff4a239377cc93928ed","ScKit-69f512eaf664c7bc"),
                xorDecode("ScKit-2d5eb29dcc40b28b0b844644fe028f6c","ScKit-9e25e7cb21a08a8c"),
                xorDecode("ScKit-dd0b7a4f72609457b673322bce7fca75","ScKit-9e25e7cb21a08a8c"),
                xorDecode("ScKit-838beffe15ec6ddd9e3b1bec5cc107731723f60602810dad02c4d435e12dd35e","ScKit-9e25e7cb21a08a8c"),
                xorDecode("ScKit-fcc1298c4064a90edc2f181c59fd5b08","ScKit-9e25e7cb21a08a8c"),
                xorDecode("ScKit-af8c659cbede92fdc79676e9d36d5897","ScKit-c43809c3e0e5c40c"),
                xorDecode("ScKit-2ed74edd1d6c8217074ff0bb3efdaedf","ScKit-c43809c3e0e5c40c"),
                xorDecode("ScKit-e6726a8899161ca94aa400f68b76ee98","ScKit-c43809c3e0e5c40c"),
                xorDecode("ScKit-d51c79623ce1e29535ff3d520cca7e53","ScKit-c43809c3e0e5c40c"),
                xorDecode("ScKit-2e4bea03ca2d9bc77bce45ba6316b477","ScKit-c43809c3e0e5c40c"),
                xorDecode("ScKit-9445f8e721e5ddf706cc0a4ac1f6c07a","ScKit-bff0231f53e770d6"),
                xorDecode("ScKit-c71bfa291e86737a4f88112f110b0f54","ScKit-bff0231f53e770d6"),
                xorDecode("ScKit-338df64f941690a94cbaf2d42f1cae23","ScKit-bff0231f53e770d6"),
                xorDecode("ScKit-833829ea3b6a1ecb4c0ec38e4ca2e0ef","ScKit-bff0231f53e770d6"),
                xorDecode("ScKit-8bd066cf1fb3f2dbde75abb705186282e7576e50ac20569fc29e8d41a42d3275","ScKit-bff0231f53e770d6"),
                xorDecode("ScKit-a21494fe0276e469dd7f71e40921a6fa","ScKit-13b4f34284a60c03"),
                xorDecode("ScKit-3f44bcf008c74f49b0ce509340ca9eb8","ScKit-13b4f34284a60c03"),
                null,
                xorDecode("ScKit-31bb285b37c5bfdec9db228f26d5d2e3","ScKit-13b4f34284a60c03"),
                xorDecode("ScKit-ab926a2293cae19b5f2018c5b1b80e34","ScKit-13b4f34284a60c03"),
                xorDecode("ScKit-42fbb20b5a73134f662ebaeb190d4bdd","ScKit-5714683ecb9a741c"),
                xorDecode("ScKit-68528a749683fc8605012ab120e193ad","ScKit-5714683ecb9a741c"),
                xorDecode("ScKit-2a58d3be418d53db72128bdd3bf246d5","ScKit-5714683ecb9a741c"),
                xorDecode("ScKit-385ff1bddb1448185cf8e6484403f27b","ScKit-5714683ecb9a741c"),
                xorDecode("ScKit-00d51b7ca6fad030f09b6588c404b3e1","ScKit-d6ba6fbe0c2675fe"),
                xorDecode("ScKit-5398b3687ddcd74ac52f5fbb9d360038","ScKit-d6ba6fbe0c2675fe"),
                xorDecode("ScKit-d0b9e0889c5ddf2dd31bd37b6d8e5115","ScKit-d6ba6fbe0c2675fe"),
                xorDecode("ScKit-078d08707bcb858883d07865414a7da9","ScKit-d6ba6fbe0c2675fe"),
                xorDecode("ScKit-ca406dbf73d74cb8e58236f98364dbf53a8b89eac0ee6eefd1ab16525447f25e","ScKit-1bcd679ca4e1d793"),
                xorDecode("ScKit-900b4d99aca2a4cea728b54bec4fa97f15d27fb2b8477577603ab4ece389cdb1","ScKit-1bcd679ca4e1d793"),
                xorDecode("ScKit-6757acd7c84c88afc1bce6dcaf8ef224","ScKit-1bcd679ca4e1d793"),
                xorDecode("ScKit-81a7e06569b26c149527d8109ff831797156d65040abd58d0209162ab37d53fb","ScKit-1bcd679ca4e1d793"),
                xorDecode("ScKit-9518f840de305c923fba0e38fcdf120e","ScKit-1bcd679ca4e1d793"),
                xorDecode("ScKit-5684e1354fd90b7c445cc3aec0bcc80d","ScKit-2cbbbae5500ad51e"),
                xorDecode("ScKit-a7cba3dfff140af899a744b7dcf08b30","ScKit-2cbbbae5500ad51e"),
                xorDecode("ScKit-8440ce43d12ede53cc1fed4334c38bf7","ScKit-2cbbbae5500ad51e"),
                xorDecode("ScKit-74c06a8be46cefa5e65c0e4b600185aa","ScKit-2cbbbae5500ad51e"),
                xorDecode("ScKit-54fa3c0392b0a011a692ea231f5a1d2fbf47011b7f77b6b5d793a63a9644648f","ScKit-7badef9ba7767d80"),
                xorDecode("ScKit-95c4f6856271895891d359c2d8b67367","ScKit-7badef9ba7767d80"),
                xorDecode("ScKit-829f223af01308b523a763eccd8396a3","ScKit-7badef9ba7767d80"),
                xorDecode("ScKit-fb29fa3d8dc01202c81164bd5091ae7a","ScKit-bc2ce7f898c4e74f"),
                xorDecode("ScKit-3be3b0a5da89158558062981e1dfbfb4","ScKit-bc2ce7f898c4e74f"),
                xorDecode("ScKit-2b661ea537cf9f3a63c970f614bd8ede","ScKit-bc2ce7f898c4e74f"),
                xorDecode("ScKit-a21ed4b1683a01523f69804afff4d146","ScKit-d3c75cdab99fa7f8"),
                xorDecode("ScKit-90194766308754316ea938fd66fbe7e8","ScKit-d3c75cdab99fa7f8"),
                xorDecode("ScKit-ab73b8f96db3c1ef54c7623d569d94b8","ScKit-d3c75cdab99fa7f8"),
                xorDecode("ScKit-9a54ef968738641c64b5d3e6b26ac69d8a289a66672be0977580b3d610c76444","ScKit-37df03e6abda7f99"),
                xorDecode("ScKit-b86784534d929efbf72675f82c3b1e7d","ScKit-37df03e6abda7f99"),
                xorDecode("ScKit-0a41aa7e9921a680924744a9c4aefb61","ScKit-37df03e6abda7f99"),
                xorDecode("ScKit-1ee53e34581a7ef1b2ea3be1f4a0dedc","ScKit-19efeccdc4232c2c"),
                null,
                xorDecode("ScKit-b69158551f286019a09071495db68dea","ScKit-19efeccdc4232c2c"),
                xorDecode("ScKit-d9e74ab4276fca1bb02b54b7f81b2c78","ScKit-19efeccdc4232c2c"),
                xorDecode("ScKit-19fc1a1b6d031171900329206d8e6ed3","ScKit-19efeccdc4232c2c"),
                xorDecode("ScKit-0cd92b6324c9d958960e648530922aeb","ScKit-608331a585342eb2"),
                xorDecode("ScKit-eaf925b0b75d4d739c04c474887cbb1e9ff5d05650f83cc0eb4d3c93fd921fa9","ScKit-608331a585342eb2"),
                xorDecode("ScKit-db5a6759dd9f1a1b74315bdd9b81c381","ScKit-608331a585342eb2"),
                xorDecode("ScKit-2544a0e5c40a6c6e3176ce6ed18f4f3c","ScKit-608331a585342eb2"),
                xorDecode("ScKit-631e7cf48d79b33bb44bdb7893e37440","ScKit-608331a585342eb2"),
                xorDecode("ScKit-e508de1dc2f5894cfdd710c90f6ef5f501f09868e03918773fcf5c67edfd356d","ScKit-e3f7f5a039f91277"),
                xorDecode("ScKit-bd02e3cec254ba197f1de94492fbcb52","ScKit-e3f7f5a039f91277"),
                xorDecode("ScKit-d152f92926b57db9e6cdba3c75d4f4c2","ScKit-e3f7f5a039f91277"),
                xorDecode("ScKit-e9752b4f010b6d769708ee2faab0c32e","ScKit-e3f7f5a039f91277"),
                xorDecode("ScKit-85d60197ffa6d39f703bd70eb2992f4f","ScKit-c8fffe62c109676f"),
                xorDecode("ScKit-f1851078d715f558a90d82c2aaef4321","ScKit-c8fffe62c109676f"),
                xorDecode("ScKit-1896bd4f24e861bc6e55a4e33c926c7b","ScKit-c8fffe62c109676f"),
                xorDecode("ScKit-8ccc27601ad2a7024a38525371d98209","ScKit-c8fffe62c109676f"),
                xorDecode("ScKit-99c8d0de475b8e2b477891814620ff23","ScKit-6ff8c32cf652383a"),
                xorDecode("ScKit-9c9e3d9fb74e95e767193264cc4463fd","ScKit-6ff8c32cf652383a"),
                xorDecode("ScKit-9fb04f6ea4ebd071d828a2e9e472592a","ScKit-6ff8c32cf652383a"),
                xorDecode("ScKit-0339658f762ff337ed33accf81c8621b","ScKit-6ff8c32cf652383a"),
                xorDecode("ScKit-6c79eafac802c3d830d7141c7833f8e9","ScKit-fcf46e4f3586e828"),
                xorDecode("ScKit-053704408b63c094f0e5aa40aec40194","ScKit-fcf46e4f3586e828"),
                xorDecode("ScKit-216797953ff21bd0874a0d1027e78f29","ScKit-fcf46e4f3586e828"),
                xorDecode("ScKit-d90f27309156e398b3b848d760717e9b","ScKit-fcf46e4f3586e828"),
                xorDecode("ScKit-957866daf8e7512a0edc56ff18697bc1","ScKit-c14815250f67b192"),
                xorDecode("ScKit-4b493c115aa7149ee1959e26c3cfa136","ScKit-c14815250f67b192"),
                xorDecode("ScKit-65333ca29682d9358eeede7f15835d6a","ScKit-60d1da1f17ae6995"),
                xorDecode("ScKit-5e3576affa9e9720d21bd1d99df71b5b","ScKit-60d1da1f17ae6995"),
                xorDecode("ScKit-3a8485d3fe02c3419f26c5a1596f0a4d","ScKit-60d1da1f17ae6995"),
                xorDecode("ScKit-5d960517361acfefee2bb3b0bbff4bcd5422b3e0f6761096e0b9064284275a38","ScKit-60d1da1f17ae6995"),
                xorDecode("ScKit-8b00acc951c5d1545d48899e23a19632","ScKit-60d1da1f17ae6995"),
                xorDecode("ScKit-f4ee269a3af015677fd4699744491b2c","ScKit-06b1c104385fa09d"),
                xorDecode("ScKit-7e4d9ca4399364d1129068dc8ad66de3","ScKit-06b1c104385fa09d"),
                xorDecode("ScKit-7510df9736bf76f1ad6d86ea78b4749b","ScKit-06b1c104385fa09d"),
                xorDecode("ScKit-cac845a65c7b6c5f032a252060da92a3","ScKit-06b1c104385fa09d"),
                xorDecode("ScKit-ea5e8b2dfe09c30477fbe5ef3c57a3dc65b93676aeff5c9f81ee3eb54131a7ac","ScKit-06b1c104385fa09d"),
                xorDecode("ScKit-e5b7217a6afac2f5c3fd4714cefd30ec5ff0c4808053c8df73381675cf902591","ScKit-06b1c104385fa09d"),
                xorDecode("ScKit-8a3cb4df09b5ec3493a8f9bf5359a0a7","ScKit-206e4dc144645261"),
                xorDecode("ScKit-caaf840fc873434c67a571b3ba4cfadb","ScKit-206e4dc144645261"),
                xorDecode("ScKit-0d37eaeab2703a44438dd4e66cd2b1fa","ScKit-206e4dc144645261"),
                xorDecode("ScKit-9737280294d78d7fea14e06e3db00f79","ScKit-206e4dc144645261"),
                xorDecode("ScKit-27f42d8ce6cad8c7e37992269683d874","ScKit-206e4dc144645261"),
                xorDecode("ScKit-477968c551064a199521c2a579724ec8","ScKit-35f2a166462c7a86"),
                xorDecode("ScKit-6fc0dfc32c991f87378ae2b707702654","ScKit-35f2a166462c7a86"),
                xorDecode("ScKit-a056c3a343e7ffd3f3c693510c052c98","ScKit-35f2a166462c7a86"),
                xorDecode("ScKit-6788f9c42fb2aa7589c20db0a9714248","ScKit-35f2a166462c7a86"),
                xorDecode("ScKit-41877449043b3212ebd6d935d635989a","ScKit-35f2a166462c7a86"),
                xorDecode("ScKit-312f54a6e68ec4c1db75de3103cf37121748cca3ba248e24dfe2b44defe9646b","ScKit-f1ab5d53d33ebdb1"),
                xorDecode("ScKit-2af061b7de1c10a07603ee1ff84adadf","ScKit-f1ab5d53d33ebdb1"),
                xorDecode("ScKit-aea1993428c218a1012e6ce078ef09a9","ScKit-f1ab5d53d33ebdb1"),
                xorDecode("ScKit-74b80b59fc85b103c5803bb9a0b2a79d","ScKit-f1ab5d53d33ebdb1"),
                xorDecode("ScKit-7dfdbbdf1de3d992a51a62a87bf4caa8","ScKit-f1ab5d53d33ebdb1"),
                null,
                xorDecode("ScKit-9649d674a2505d34aefffe846a8f8587","ScKit-49c3ed60492c8265"),
                xorDecode("ScKit-b45066440c9379dd6d93d0167b2d1afb","ScKit-49c3ed60492c8265"),
                xorDecode("ScKit-0ddad34fe3f591c4116aa667ea66b6d6","ScKit-3b3dfedca8d793a5"),
                xorDecode("ScKit-b061e73191b06b61e89bbd116d55eb06","ScKit-3b3dfedca8d793a5"),
                xorDecode("ScKit-3f73474a60d05158577525c5d37e36fc","ScKit-3b3dfedca8d793a5"),
                xorDecode("ScKit-40a8f41646d8638fcba058fc71a9b237","ScKit-3b3dfedca8d793a5"),
                xorDecode("ScKit-f68485d8bdd310792e00952418b8cbaf","ScKit-3b3dfedca8d793a5"),
                xorDecode("ScKit-f960efd0c1f420299c08673cf96893c3","ScKit-2c035fc706519c6f"),
                xorDecode("ScKit-9c81fd134c9d84b0611651db85ec4eb7","ScKit-2c035fc706519c6f"),
                xorDecode("ScKit-d3010e022065310405304bb58915fb64b79bfb4c588ffa559f009430fb340db3","ScKit-2c035fc706519c6f"),
                xorDecode("ScKit-c2ef916baac9cdb229bcadbd7603a7bacf0ffaf73624dcceae2240d11b32183c","ScKit-2c035fc706519c6f"),
                xorDecode("ScKit-76cf1c19a949c2ea034ccf4db0bb8317","ScKit-2c035fc706519c6f"),
                xorDecode("ScKit-1ba98958f9c8b58e869bdc0fd404212e","ScKit-28c97001466dfd1e"),
                xorDecode("ScKit-ae601e9471aec113de143f7574f83ab0","ScKit-28c97001466dfd1e"),
                xorDecode("ScKit-ef02d245512b41e57fb3834dd5fe2c5ce05e3b56e206be59063a49b9ed4d97c4","ScKit-28c97001466dfd1e"),
                xorDecode("ScKit-487e763e8d11f8bd6c50d94b496fcc68","ScKit-28c97001466dfd1e"),
                xorDecode("ScKit-ac0c5bb4106628a1588f729903f16f0e","ScKit-28c97001466dfd1e"),
                xorDecode("ScKit-4cb34ab293dbb15c9218f0d4ab260bf0","ScKit-6c8f93c238d5b370"),
                xorDecode("ScKit-ead8c65d90554c3713d0cc5375a14806","ScKit-6c8f93c238d5b370"),
                xorDecode("ScKit-f68b75ad4baa5a6c9706caf40e7128ae","ScKit-6c8f93c238d5b370"),
                xorDecode("ScKit-a203255b2367492e75c1445c05308eb5","ScKit-6c8f93c238d5b370"),
                xorDecode("ScKit-866bcc9039f2ee0f16706fdcfd831ca4509b714d10683d8bc5e8ca1e894074f2","ScKit-6c8f93c238d5b370"),
                xorDecode("ScKit-7cb28b1a70f789cc37ecdc214b51e1de","ScKit-06a387a186d4d319"),
                xorDecode("ScKit-229eb0dad2edfc022afcc56ea3a5dbe5ebc8627fe049e2f9fff1802ae2b1c408","ScKit-06a387a186d4d319"),
                xorDecode("ScKit-141d2719f2356a0a116f52f5b29987e8","ScKit-06a387a186d4d319"),
                xorDecode("ScKit-cad55c693bcbe24dea959abe623fe2d8","ScKit-06a387a186d4d319"),
                xorDecode("ScKit-043647ab864c3e2f45e127802357d63c","ScKit-06a387a186d4d319"),
                xorDecode("ScKit-f9270e46b91d254cdcb342a41f734002","ScKit-ecd7366304cb84ab"),
                xorDecode("ScKit-c032d137d41ad77ef79d9fd7617e9319","ScKit-ecd7366304cb84ab"),
                xorDecode("ScKit-c2b95cbd9a1de89091504fd4adaa6290","ScKit-ecd7366304cb84ab"),
                xorDecode("ScKit-e74e1aa44d419e01c03cccac00486071","ScKit-ecd7366304cb84ab"),
                xorDecode("ScKit-97fc8532b345d3f0455773dcdf9e499b","ScKit-ecd7366304cb84ab"),
                xorDecode("ScKit-cb5d197a8871a94f4f9350b6a23e0bf2","ScKit-5553168fa4ffb780"),
                xorDecode("ScKit-5c8048d1acd37d9a934ae278cfc623e3469bca02b86b743ca2192aa7246996d6","ScKit-5553168fa4ffb780"),
                xorDecode("ScKit-8b6badae13aa0c305acc7a646c1d7085","ScKit-5553168fa4ffb780"),
                xorDecode("ScKit-50a36d108d9484b613acda8f9fc089ef","ScKit-5553168fa4ffb780"),
                xorDecode("ScKit-5c65d6a72fc57a49f42cd74ea8351d47","ScKit-4d59a90330651889"),
                xorDecode("ScKit-7f0e12ac1e65de1ea7edaed67a6e86e3","ScKit-4d59a90330651889"),
                xorDecode("ScKit-f57254a3876b034c2098162c0f06c45d","ScKit-4d59a90330651889"),
                xorDecode("ScKit-d480b1e8fd4903b5f529b217aef0a6fb","ScKit-4d59a90330651889"),
                xorDecode("ScKit-64054454a2522bc7af5dea743336a3aaf81ad13a848da609e5a76446a2d9b63a0b5aac2d31b201239af537f8c25fe04d","ScKit-4d59a90330651889"),
                xorDecode("ScKit-6ae4ad7e75730bbdbd3125d8a61e29f1","ScKit-c7cad36c5ec1bddc"),
                xorDecode("ScKit-a491f280a457e44e8c924fa281450b41","ScKit-c7cad36c5ec1bddc"),
                xorDecode("ScKit-9d871e0bfc67116c47b3a5fbbb961612","ScKit-c7cad36c5ec1bddc"),
                xorDecode("ScKit-55caea122caef8dc6a15c549770168c6","ScKit-c7cad36c5ec1bddc"),
                xorDecode("ScKit-03dedbc34536b2939f3cbe6617162eda82f8655d79cd9b99d2fca9a6bb7ead33","ScKit-c7cad36c5ec1bddc"),
                xorDecode("ScKit-e57cc784d2abddbe3a50a3e8e42cf650","ScKit-d1ac26fce6663073"),
                xorDecode("ScKit-675393ab5639dead62ecb00b22ec4e7c99ae45045a6166c42f27462220d17135","ScKit-d1ac26fce6663073"),
                xorDecode("ScKit-9c5441517d63941f3730f896c66397d3","ScKit-d1ac26fce6663073"),
                xorDecode("ScKit-c0a39f15e3b8b8c7d0c21e8e3c5ad682","ScKit-d1ac26fce6663073"),
                xorDecode("ScKit-7cf29f4af001cccefea190101b723e28","ScKit-5a36ac6cdd6f1d5e"),
                xorDecode("ScKit-5438d12d8ed74601287ba7988ec64802","ScKit-5a36ac6cdd6f1d5e"),
                xorDecode("ScKit-19a7fe6f4505da02809e6c66bb6ea14e","ScKit-5a36ac6cdd6f1d5e"),
                xorDecode("ScKit-8cb23605fcd96f0d9c1e9c5f9e5d1f5b","ScKit-5a36ac6cdd6f1d5e"),
                xorDecode("ScKit-604dc99cd5c06a4aab7d7c14c3899edc","ScKit-5a36ac6cdd6f1d5e"),
                xorDecode("ScKit-4dc14ee4751dfdb6a841c88dd22e47ac","ScKit-9b3c1120d5e775a0"),
                xorDecode("ScKit-9ee9ea4544fca9a749331c562c61c891","ScKit-9b3c1120d5e775a0"),
                xorDecode("ScKit-7c64fc2f4eeb0c9732552946b3bd568dae3af1627eced6c62a9403c226421d44","ScKit-9b3c1120d5e775a0"),
                xorDecode("ScKit-3724947f5b787e4e77bcf2717c379f02","ScKit-9b3c1120d5e775a0"),
                xorDecode("ScKit-c815eb108b2236e876b4fbeab6089e32","ScKit-9b3c1120d5e775a0"),
                xorDecode("ScKit-132e858a7db08b98c9341f66766d75e3","ScKit-d666d16c434d15cf"),
                xorDecode("ScKit-49e9a77754625ed8c08f452348cda559","ScKit-d666d16c434d15cf"),
                xorDecode("ScKit-cc6f404eb54c58599a899fd9012071b6","ScKit-d666d16c434d15cf"),
                null,
                xorDecode("ScKit-88940f6257f338110247a17e6ee44e57d8fb6d042e1c779556a97ff23642f92f","ScKit-d666d16c434d15cf"),
                null,
                xorDecode("ScKit-2e4b6ea37e5d644215f804fb8fc63f85","ScKit-679ffc5cf66ddabb"),
                xorDecode("ScKit-28fbc276fb8b9b74ff706cdfb0eece85","ScKit-679ffc5cf66ddabb"),
                xorDecode("ScKit-927114375a8170af1e419aeef07aa6f5a1e7e4cccf2f23b041f4ab99e8da6a3f","ScKit-679ffc5cf66ddabb"),
                xorDecode("ScKit-493e876a87d303ada047f3dbaed362681258ac977bd53d152c5250024eeecdcc","ScKit-679ffc5cf66ddabb"),
                xorDecode("ScKit-631330591ec17ba1a067ea16cfdccf9b","ScKit-49de57f622dc1141"),
                xorDecode("ScKit-9321264a9100a6674056d0641cbb630d21f26bbe113ea19a26fafe111b8c8218","ScKit-49de57f622dc1141"),
                xorDecode("ScKit-9321264a9100a6674056d0641cbb630dfe18804fb84d441cde6e3be280f8d865","ScKit-49de57f622dc1141"),
                xorDecode("ScKit-a7bb24d3acc7d77d293b9fbc31e99c5f","ScKit-eb4700b2dba8a642"),
                xorDecode("ScKit-103c2720a4c3be0fa65b03b8f9a9baa2","ScKit-eb4700b2dba8a642"),
                xorDecode("ScKit-b4711f1aa3403d1a334668f60963b9cba3975e37ad794994a4358fd19d2d50d2","ScKit-eb4700b2dba8a642"),
                xorDecode("ScKit-253e112c28ac7f640e7f2b45e1bdfcfd","ScKit-eb4700b2dba8a642"),
                xorDecode("ScKit-01b96a0adb00dcfe1cbb0c8b45dec4ad","ScKit-dbd80ccf5bd5044d"),
                xorDecode("ScKit-f92ce94e60d7d385291ffeaafdb47938","ScKit-dbd80ccf5bd5044d"),
                xorDecode("ScKit-6aa5c330bb1ef842979573efd1c1ddd0","ScKit-dbd80ccf5bd5044d"),
                xorDecode("ScKit-87d3d2bf33fc1c713757627deb8b426e","ScKit-dbd80ccf5bd5044d"),
                xorDecode("ScKit-2e1e41fbb5696cbde9d30df4510367f5","ScKit-dbd80ccf5bd5044d"),
                xorDecode("ScKit-1e85a6526f66c3f536ef376693d576bf","ScKit-a0a389562e040893"),
                xorDecode("ScKit-d6f80d55a32e281c13a6bafa19361d7b","ScKit-a0a389562e040893"),
        };

        // Some later entries repeat the first six.
        countryNames[58] = countryNames[2];
        // Each copy stores the same String reference, so both slots point at one object. The order
        // of these six statements does not matter. Every source index is between 0 and 5, and each
        // of those slots was already filled by the literal. None of the target slots is used as a
        // source. For example, slot 58 receives entry 2 and slot 76 receives entry 3.
        countryNames[76] = countryNames[3];
        // Fills index 109, the third null slot, with entry 5.
        countryNames[109] = countryNames[5];
        // Fills index 162, the fourth null slot, with entry 4.
        countryNames[162] = countryNames[4];
        // Fills index 226 with entry 1. Slot 226 sits two places before the last null slot at 228.
        countryNames[226] = countryNames[1];
        // After this line, all six null slots from the literal have been filled, so no index from
        // 0 to 246 holds null. Adding a new null to the literal without a matching copy here would
        // leave a null in the array passed to the adapter.
        countryNames[228] = countryNames[0];

        // The listener is built with this activity and the integer 20, both passed unchanged.
        // Nothing else in this file uses that number. It differs from the 16 given to the
        // row-click listener below.
        backButton.setOnClickListener(new ButtonClickListener(this, 20));


        // The adapter is built only after the six copies, so it never receives the array while
        // those slots are still null. It gets this.activity, which is the same object as this, the
        // countryNames array itself rather than a copy made here, and the integer 1, passed
        // unchanged.
        CountryListAdapter countryAdapter = new CountryListAdapter(this.activity, countryNames, 1);
        // From now on the ListView asks this adapter for its row count and its row views. It does
        // so when the list is laid out after onCreate returns, not during this call.
        this.countryList.setAdapter(countryAdapter);
        // requestFocus does nothing and returns false on a view that is not focusable, so this
        // flag must be set first. Without it, the request on the next line could silently fail.
        this.countryList.setFocusable(true);
        // Key events such as arrow or D-pad presses then start at the list rather than at the back
        // button. The boolean result is ignored, so a failed request goes unnoticed.
        this.countryList.requestFocus();
        // Registered last, but no click can arrive until onCreate returns and the main thread
        // handles input, so its place within this method does not change behaviour. The ListView
        // passes it the clicked row's position, which indexes the adapter's data. The listener
        // also gets this activity and the integer 16, both passed unchanged.
        this.countryList.setOnItemClickListener(new CountryItemClickListener(this, 16));
    }
}
