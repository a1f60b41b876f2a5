-- Schema and a small sample of the bundled dictionaries, built by build-android.sh into
-- assets/databases/tidak-diijinkan-copy-22.db (db/DatabaseAccess2) and kamusarabindo10.db
-- (db/DatabaseAccess). The searches read SELECT * by position: keep the column order.
-- Every noharokah/word column is its headword with the harakat removed, word for word.

CREATE TABLE arab_indo (id INTEGER PRIMARY KEY, arab TEXT, indonesia TEXT, dasar TEXT, jenis TEXT, noharokah TEXT);
INSERT INTO arab_indo VALUES (1, 'كِتَابٌ', 'buku', 'buku', 'ism', 'كتاب');
INSERT INTO arab_indo VALUES (2, 'كَاتِبٌ - كُتَّابٌ', 'penulis, pengarang', 'tulis', 'ism', 'كاتب - كتاب');
INSERT INTO arab_indo VALUES (3, 'اَلْكِتَابُ الْمُقَدَّسُ', 'kitab suci', 'kitab', 'ism', 'الكتاب المقدس');
INSERT INTO arab_indo VALUES (4, 'دَفْتَرٌ', 'buku tulis', 'buku', 'ism', 'دفتر');
INSERT INTO arab_indo VALUES (5, 'أَبٌ - آبَاءٌ', 'ayah, bapak', 'ayah', 'ism', 'أب - آباء');
INSERT INTO arab_indo VALUES (6, 'أَمْرٌ', 'perintah, urusan', 'perintah', 'ism', 'أمر');
INSERT INTO arab_indo VALUES (7, 'مَكْتَبَةٌ', 'perpustakaan', 'pustaka', 'ism', 'مكتبة');
INSERT INTO arab_indo VALUES (8, 'مِنْ', 'dari', 'dari', 'harf', 'من');
INSERT INTO arab_indo VALUES (9, 'مِنْ أَجْلِ', 'demi, untuk', 'demi', 'harf', 'من أجل');
INSERT INTO arab_indo VALUES (10, 'زَمَنٌ', 'waktu, masa', 'waktu', 'ism', 'زمن');

CREATE TABLE arab_indo2 (id INTEGER PRIMARY KEY, arab TEXT, indonesia TEXT, dasar TEXT, jenis TEXT, noharokah TEXT);
INSERT INTO arab_indo2 SELECT * FROM arab_indo;
INSERT INTO arab_indo2 VALUES (11, 'قَلَمٌ - أَقْلَامٌ', 'pena, pulpen', 'pena', 'ism', 'قلم - أقلام');

CREATE TABLE almufid (id INTEGER PRIMARY KEY, arab TEXT, indonesia TEXT, kategori TEXT, noharokah TEXT);
INSERT INTO almufid VALUES (1, 'كِتَابٌ - كُتُبٌ', 'buku - buku-buku', 'JTS', 'كتاب - كتب');
INSERT INTO almufid VALUES (2, 'قَلَمٌ - أَقْلَامٌ', 'pena - pena-pena', 'JTS', 'قلم - أقلام');
INSERT INTO almufid VALUES (3, 'عَلَى الرَّغْمِ مِنْ', 'meskipun', 'USLUB', 'على الرغم من');
INSERT INTO almufid VALUES (4, 'مِنْ أَجْلِ', 'demi, untuk', 'USLUB', 'من أجل');
INSERT INTO almufid VALUES (5, 'ذَهَبْتُ إِلَى الْمَدْرَسَةِ', 'saya pergi ke sekolah', 'CONTOH', 'ذهبت إلى المدرسة');

CREATE TABLE mujamul_ghoni (arabic_id INTEGER PRIMARY KEY, arabic_word TEXT, arabic_root TEXT, arabic_meanings TEXT, arabic_noharokah TEXT);
INSERT INTO mujamul_ghoni VALUES (1, 'كِتَابٌ', 'كتب', 'الكِتَابُ: الصُّحُفُ الْمَجْمُوعَةُ', 'كتاب');
INSERT INTO mujamul_ghoni VALUES (2, 'كَتَبَ', 'كتب', 'كَتَبَ الْكِتَابَ: خَطَّهُ', 'كتب');
INSERT INTO mujamul_ghoni VALUES (3, 'مَكْتَبَةٌ', 'كتب', 'مَكَانُ حِفْظِ الْكُتُبِ', 'مكتبة');
INSERT INTO mujamul_ghoni VALUES (4, 'أَمَرَ', 'أمر', 'أَمَرَهُ: طَلَبَ مِنْهُ أَنْ يَفْعَلَ', 'أمر');
INSERT INTO mujamul_ghoni VALUES (5, 'قَرَأَ', 'قرأ', 'قَرَأَ الْكِتَابَ: نَطَقَ بِكَلِمَاتِهِ', 'قرأ');

CREATE TABLE arabic_arabic (arabic_id INTEGER PRIMARY KEY, arabic_word TEXT, arabic_root TEXT, arabic_meanings TEXT, arabic_noharokah TEXT, meanings_noharokah TEXT);
INSERT INTO arabic_arabic VALUES (1, 'كِتَابٌ', 'كتب', 'الكِتَابُ: الصُّحُفُ الْمَجْمُوعَةُ', 'كتاب', 'الكتاب: الصحف المجموعة');
INSERT INTO arabic_arabic VALUES (2, 'كَتَبَ', 'كتب', 'كَتَبَ الْكِتَابَ: خَطَّهُ', 'كتب', 'كتب الكتاب: خطه');
INSERT INTO arabic_arabic VALUES (3, 'مَكْتَبَةٌ', 'كتب', 'مَكَانُ حِفْظِ الْكُتُبِ', 'مكتبة', 'مكان حفظ الكتب');
INSERT INTO arabic_arabic VALUES (4, 'أَمَرَ', 'أمر', 'أَمَرَهُ: طَلَبَ مِنْهُ أَنْ يَفْعَلَ', 'أمر', 'أمره: طلب منه أن يفعل');
INSERT INTO arabic_arabic VALUES (5, 'قَرَأَ', 'قرأ', 'قَرَأَ الْكِتَابَ: نَطَقَ بِكَلِمَاتِهِ', 'قرأ', 'قرأ الكتاب: نطق بكلماته');

CREATE TABLE mujamul_muashiroh (id INTEGER PRIMARY KEY, arabic TEXT, meaning TEXT, word TEXT);
INSERT INTO mujamul_muashiroh VALUES (1, 'كِتَابٌ', 'كِتَابٌ: صُحُفٌ مَكْتُوبَةٌ مَجْمُوعَةٌ', 'كتاب');
INSERT INTO mujamul_muashiroh VALUES (2, 'كَاتِبٌ', 'كَاتِبٌ: مَنْ يَكْتُبُ', 'كاتب');
INSERT INTO mujamul_muashiroh VALUES (3, 'مَكْتَبَةٌ', 'مَكْتَبَةٌ: مَكَانُ حِفْظِ الْكُتُبِ', 'مكتبة');
INSERT INTO mujamul_muashiroh VALUES (4, 'أَمِيرٌ', 'أَمِيرٌ: صَاحِبُ الْإِمَارَةِ', 'أمير');

CREATE TABLE lisanularab (id INTEGER PRIMARY KEY, arabic TEXT, meaning TEXT, word TEXT);
INSERT INTO lisanularab VALUES (1, 'كَتَبَ', 'كَتَبَ: الْكِتَابُ مَعْرُوفٌ وَالْجَمْعُ كُتُبٌ', 'كتب');
INSERT INTO lisanularab VALUES (2, 'قَلَمٌ', 'قَلَمٌ: الَّذِي يُكْتَبُ بِهِ', 'قلم');
INSERT INTO lisanularab VALUES (3, 'أَمَرَ', 'أَمَرَ: الْأَمْرُ نَقِيضُ النَّهْيِ', 'أمر');

CREATE TABLE arabic_arabic2 (id INTEGER PRIMARY KEY, arabic TEXT, meaning TEXT, source INTEGER, word TEXT);
INSERT INTO arabic_arabic2 VALUES (1, 'كِتَابٌ', 'الكِتَابُ: الصُّحُفُ الْمَجْمُوعَةُ - وَالْجَمْعُ كُتُبٌ', 1, 'كتاب');
INSERT INTO arabic_arabic2 VALUES (2, 'كِتَابَاتٌ', 'الكِتَابَاتُ: جَمْعُ كِتَابَةٍ', 4, 'كتابات');
INSERT INTO arabic_arabic2 VALUES (3, 'كُتُبٌ', 'الكُتُبُ: جَمْعُ كِتَابٍ', 5, 'كتب');
INSERT INTO arabic_arabic2 VALUES (4, 'مَكْتُوبٌ', 'الْمَكْتُوبُ: الرِّسَالَةُ', 1, 'مكتوب');

CREATE TABLE quran (id INTEGER PRIMARY KEY, id_surah INTEGER, id_ayah INTEGER, arab TEXT, indonesia TEXT, noharokah TEXT, surah TEXT, tafsir TEXT);
INSERT INTO quran VALUES (1, 1, 1, 'بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ', 'Dengan nama Allah Yang Maha Pengasih lagi Maha Penyayang', 'بسم الله الرحمن الرحيم', 'الفاتحة', 'افْتِتَاحٌ بِاسْمِ اللَّهِ تَبَرُّكًا');
INSERT INTO quran VALUES (2, 1, 2, 'الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ', 'Segala puji milik Allah Tuhan semesta alam', 'الحمد لله رب العالمين', 'الفاتحة', 'الثَّنَاءُ عَلَى اللَّهِ بِصِفَاتِ الْكَمَالِ');
INSERT INTO quran VALUES (3, 1, 3, 'الرَّحْمَنِ الرَّحِيمِ', 'Yang Maha Pengasih lagi Maha Penyayang', 'الرحمن الرحيم', 'الفاتحة', 'ذُو الرَّحْمَةِ الْوَاسِعَةِ');
INSERT INTO quran VALUES (4, 1, 4, 'مَالِكِ يَوْمِ الدِّينِ', 'Pemilik hari pembalasan', 'مالك يوم الدين', 'الفاتحة', 'هُوَ الْمَالِكُ لِيَوْمِ الْحِسَابِ');
INSERT INTO quran VALUES (5, 1, 5, 'إِيَّاكَ نَعْبُدُ وَإِيَّاكَ نَسْتَعِينُ', 'Hanya Engkau yang kami sembah dan hanya kepada Engkau kami memohon pertolongan', 'إياك نعبد وإياك نستعين', 'الفاتحة', 'نَخُصُّكَ بِالْعِبَادَةِ وَالِاسْتِعَانَةِ');
INSERT INTO quran VALUES (6, 1, 6, 'اهْدِنَا الصِّرَاطَ الْمُسْتَقِيمَ', 'Bimbinglah kami ke jalan yang lurus', 'اهدنا الصراط المستقيم', 'الفاتحة', 'دُلَّنَا عَلَى طَرِيقِ الْحَقِّ');
INSERT INTO quran VALUES (7, 1, 7, 'صِرَاطَ الَّذِينَ أَنْعَمْتَ عَلَيْهِمْ غَيْرِ الْمَغْضُوبِ عَلَيْهِمْ وَلَا الضَّالِّينَ', 'jalan mereka yang Engkau beri nikmat bukan jalan mereka yang dimurkai dan bukan pula jalan mereka yang sesat', 'صراط الذين أنعمت عليهم غير المغضوب عليهم ولا الضالين', 'الفاتحة', 'طَرِيقُ الْمُنْعَمِ عَلَيْهِمْ دُونَ غَيْرِهِمْ');
INSERT INTO quran VALUES (6231, 114, 1, 'قُلْ أَعُوذُ بِرَبِّ النَّاسِ', 'Katakanlah Aku berlindung kepada Tuhan manusia', 'قل أعوذ برب الناس', 'الناس', 'أَمْرٌ بِالِاسْتِعَاذَةِ بِاللَّهِ');
INSERT INTO quran VALUES (6232, 114, 2, 'مَلِكِ النَّاسِ', 'Raja manusia', 'ملك الناس', 'الناس', 'الْمُتَصَرِّفُ فِي خَلْقِهِ');
INSERT INTO quran VALUES (6233, 114, 3, 'إِلَهِ النَّاسِ', 'Sembahan manusia', 'إله الناس', 'الناس', 'الْمَعْبُودُ بِحَقٍّ');
INSERT INTO quran VALUES (6234, 114, 4, 'مِنْ شَرِّ الْوَسْوَاسِ الْخَنَّاسِ', 'dari kejahatan pembisik yang bersembunyi', 'من شر الوسواس الخناس', 'الناس', 'مِنْ شَرِّ الشَّيْطَانِ');
INSERT INTO quran VALUES (6235, 114, 5, 'الَّذِي يُوَسْوِسُ فِي صُدُورِ النَّاسِ', 'yang membisikkan ke dalam dada manusia', 'الذي يوسوس في صدور الناس', 'الناس', 'يُلْقِي الشَّرَّ فِي الْقُلُوبِ');
INSERT INTO quran VALUES (6236, 114, 6, 'مِنَ الْجِنَّةِ وَالنَّاسِ', 'dari golongan jin dan manusia', 'من الجنة والناس', 'الناس', 'مِنْ شَيَاطِينِ الْجِنِّ وَالْإِنْسِ');

CREATE TABLE ghoribulquran (id INTEGER PRIMARY KEY, kata TEXT, arti TEXT, id_surah INTEGER, id_ayah INTEGER);
INSERT INTO ghoribulquran VALUES (1, 'الدِّينِ', 'الْجَزَاءُ وَالْحِسَابُ', 1, 4);
INSERT INTO ghoribulquran VALUES (2, 'الصِّرَاطَ', 'الطَّرِيقُ', 1, 6);
INSERT INTO ghoribulquran VALUES (3, 'الْوَسْوَاسِ', 'الشَّيْطَانُ يُوَسْوِسُ', 114, 4);
INSERT INTO ghoribulquran VALUES (4, 'الْخَنَّاسِ', 'الَّذِي يَخْتَفِي', 114, 4);
